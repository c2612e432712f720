// Stand-in of the repository server: one object of its store, a group, a user, an application or
// the server itself, with its properties and the rights granted on it.
package standin.repository;

import com.crystaldecisions.sdk.occa.infostore.IEffectiveRight;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.ISecurityInfo2;
import com.crystaldecisions.sdk.properties.IProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class InfoObject implements IInfoObject {
    final RepositoryServer server;
    final int id;
    final String table;
    final PropertyBag properties = new PropertyBag();
    String guid = "";
    private final List<Grant> grants = new ArrayList<>();

    InfoObject(RepositoryServer server, int id, String table, String kind, String name) {
        this.server = server;
        this.id = id;
        this.table = table;
        properties.set("SI_ID", id);
        properties.set("SI_KIND", kind);
        properties.set("SI_NAME", name);
    }

    public int getID() {
        return id;
    }

    public String getGUID() {
        return guid;
    }

    public IProperties properties() {
        return properties;
    }

    /** The rights granted to the principal or to any group he belongs to, directly or not. */
    public ISecurityInfo2 getSecurityInfo2() {
        return principalId -> () -> {
            Set<Integer> principals = server.groupsOf(principalId);
            principals.add(principalId);
            Collection<IEffectiveRight> rights = new ArrayList<>();
            for (Grant grant : grants) {
                if (principals.contains(grant.principalId)) {
                    rights.add(grant);
                }
            }
            return rights;
        };
    }

    /** Puts a setting into the object's SI_DATA bag. */
    public InfoObject setting(String name, String value) {
        properties.bag("SI_DATA").set(name, value);
        return this;
    }

    /** Grants a system right, or a custom one, on this object to a user or a group. */
    public InfoObject grant(int principalId, int rightId, boolean custom) {
        grants.add(new Grant(principalId, rightId, custom));
        return this;
    }

    /** The property's value as text, null when absent. */
    String value(String name) {
        Object value = properties.get(name);
        return value == null ? null : value.toString();
    }

    private record Grant(int principalId, int rightId, boolean custom) implements IEffectiveRight {
        public int getBaseID() {
            return rightId;
        }

        public boolean isCustom() {
            return custom;
        }
    }
}
