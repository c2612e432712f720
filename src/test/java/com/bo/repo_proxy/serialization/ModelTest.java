/*
 * Checks rules of the repository model classes through their public methods: mapping attribute
 * source names to authentication modes, connection password unpacking and parameter merging,
 * parent-id order and folder sorting, the universe extension default, audit detail order, the
 * session opening type, and group ids and rights in SessionInfo.
 */
package com.bo.repo_proxy.serialization;

import static org.junit.jupiter.api.Assertions.*;

import com.bo.repo_proxy.RepoProxyConstants.AuthenticationMode;
import com.businessobjects.sdk.plugin.desktop.custommappedattribute.IAttributeSource;
import com.businessobjects.sdk.plugin.desktop.custommappedattribute.IAttributeSources;
import com.crystaldecisions.celib.stringhandler.StringHandlerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * The rules of the repository model's own classes.
 */
public class ModelTest {

    @Test
    public void customMappedAttributeMapsSourceNamesAndKeepsModesThroughTheirValues() {
        List<IAttributeSource> named = new ArrayList<>();
        // The last name differs from secLDAP only in case and must map to UNKNOWN, so the match is
        // case-sensitive.
        for (String name : List.of("secLDAP", "secSAPR3", "secWinAD", "secEnterprise", "secldap")) {
            named.add(() -> name);
        }
        IAttributeSources sources = named::iterator;
        CustomMappedAttribute attribute = new CustomMappedAttribute();
        attribute.setSources(sources);
        List<AuthenticationMode> modes = List.of(AuthenticationMode.LDAP, AuthenticationMode.SAP,
                AuthenticationMode.WINAD, AuthenticationMode.ENTERPRISE, AuthenticationMode.UNKNOWN);
        assertEquals(modes, attribute.getSources());

        CustomMappedAttribute copy = new CustomMappedAttribute();
        // getSourcesVal hands the modes over as values that setSources takes back, so the copy
        // gets the same five modes; 99 is no mode value and appends UNKNOWN.
        copy.setSources(attribute.getSourcesVal());
        copy.addSource(99);
        List<AuthenticationMode> expected = new ArrayList<>(modes);
        expected.add(AuthenticationMode.UNKNOWN);
        assertEquals(expected, copy.getSources());
    }

    @Test
    public void connectionPasswordIsUnpackedAndParametersMerge() {
        CommonConnection connection = new CommonConnection();
        assertEquals("", connection.getPassword());
        // The password is stored packed by the default string handler and getPassword returns the
        // plain text, quote and non-ASCII letter included.
        connection.setPassword(StringHandlerFactory.getDefaultStringHandler().pack("pä55'word"));
        assertEquals("pä55'word", connection.getPassword());

        connection.addConnectionParameter("server", "db1");
        connection.addConnectionParameter("port", "5432");
        HashMap<String, String> more = new HashMap<>(Map.of("server", "db2"));
        // Setting a map merges it into the parameters already held: server is overwritten with
        // db2, while port from the earlier add stays.
        connection.setConnectionParameters(more);
        assertEquals("db2", connection.getConnectionParameter("server"));
        assertEquals("5432", connection.getConnectionParameter("port"));

        CCIS ccis = new CCIS();
        ccis.setClientParams(Map.of("a", "1"));
        ccis.setClientParams(Map.of("b", "2"));
        assertEquals(Map.of("a", "1", "b", "2"), ccis.getClientParams().items);
    }

    @Test
    public void parentIdsAreCollectedInOrderAndFoldersSortByDepth() {
        FCDocument document = new FCDocument();
        document.addParentId(3);
        // An int and an Integer are both accepted, and the ids come back in the order added.
        document.addParentId(Integer.valueOf(7));
        assertArrayEquals(new int[] {3, 7}, document.parentIds());

        Folder deep = new Folder();
        deep.addParentId(1);
        deep.addParentId(4);
        assertArrayEquals(new int[] {1, 4}, deep.parentIds());
        Folder top = new Folder();
        top.addParentId(1);
        top.parentIds();
        // The folder with fewer parent ids sorts first, and two folders without parents compare
        // equal.
        assertTrue(top.compareTo(deep) < 0);
        assertTrue(deep.compareTo(top) > 0);
        assertEquals(0, new Folder().compareTo(new Folder()));
    }

    @Test
    public void universeExtensionDefaultsToUnvAndKeepsAnother() {
        Universe universe = new Universe();
        assertEquals("unv", universe.getExt());
        // The default shows both through getExt and the public ext field, and assigning the field
        // changes what getExt returns.
        assertEquals("unv", universe.ext);
        universe.ext = "unx";
        assertEquals("unx", universe.getExt());
    }

    @Test
    public void auditDetailsAreAppendedInOrderWithTheirBunch() {
        AuditEvent event = new AuditEvent();
        event.addDetail(5, "text");
        event.addDetail(5, -42);
        // Each value is kept as text, so -42 becomes "-42"; the two-argument form gets bunch id 1,
        // while in addDetail(6, 8, 3) the value is 8 and the bunch id 3.
        event.addDetail(6, 8, 3);

        List<AuditDetail> details = new ArrayList<>(event.auditDetails);
        assertEquals(List.of("text", "-42", "8"), details.stream().map(AuditDetail::getValue).toList());
        assertEquals(List.of(1, 1, 3), details.stream().map(AuditDetail::getBunchId).toList());
    }

    @Test
    public void theLastCredentialSetDecidesTheOpeningType() {
        SessionSpec spec = new SessionSpec().logonToken("t");
        assertEquals(SessionSpec.OPEN_SESSION_FROM_LOGON_TOKEN, spec.sessionOpeningType());
        // A user name set after the logon token switches the type, so whichever credential was set
        // last decides.
        spec.userName("alice");
        assertEquals(SessionSpec.OPEN_SESSION_FROM_USER_INFO, spec.sessionOpeningType());
        spec.serializedSessionToken("s");
        assertEquals(SessionSpec.OPEN_SESSION_FROM_SERIALIZED_SESSION, spec.sessionOpeningType());
        assertFalse(spec.mustLogoff());
    }

    @Test
    public void sessionInfoKeepsEveryGroupIdAndSeparatesCustomFromSystemRights() {
        SessionInfo info = new SessionInfo();
        info.addGroupId(2);
        // A repeated id is kept twice, so group ids behave as a list, not a set.
        info.addGroupId(2);
        info.addGroupId(10);
        assertArrayEquals(new int[] {2, 2, 10}, info.getGroupIds());

        // Custom right 3 does not count as system right 3, because rightKey gives them the
        // distinct keys custom:3 and system:3.
        info.appRightValues().put(ObjectRights.rightKey(3, true), Boolean.TRUE);
        assertTrue(info.isCustomRightGranted(3));
        assertFalse(info.isSystemRightGranted(3));
        assertEquals(new TreeSet<>(List.of("custom:3")), new TreeSet<>(info.appRightValues().keySet()));
    }
}
