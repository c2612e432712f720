// The caller's part: fills the stand-in repository server, logs a user on, opens the session
// wrapper and prints what the library read. Run it as the README says.
import com.bo.repo_proxy.InternalSessionInfo;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;
import com.bo.repo_proxy.serialization.UserGroups;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;

import java.util.Arrays;

import standin.repository.RepositoryServer;
import standin.repository.User;

public class Example {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        // The second argument comes back as si.clusterGuid() further down.
        RepositoryServer server = new RepositoryServer("Cluster-A", "AZ5gK9Lm0Q1rS2tU3vW4x");
        // Sales (11) sits in Reporting (10), which sits in Administrators (2). So alice, a direct
        // member of Sales only, reaches Administrators by inheritance and isAdministrator()
        // reports true.
        server.addGroup(2, "Administrators");
        server.addGroup(10, "Reporting", 2);
        server.addGroup(11, "Sales", 10);
        User alice = server.addUser(100, "alice", "s3cret", 11);
        alice.setting("homeFolder", "/Sales/Reports");
        // In the tests, passwordChange(true, false) gives mustChangePassword true and
        // canChangePassword false. So here alice may change her password but need not.
        alice.passwordChange(false, true);
        // The time zone is reported in minutes east of UTC, as GMT+05:30 gives 330 in the tests.
        alice.timeZone = java.util.TimeZone.getTimeZone("Europe/Paris");
        // Application kind ReportViewer grants system right 3, the view right, to Reporting. Alice
        // holds it through Sales, which lets the withAcl check pass and makes
        // isSystemRightGranted(3) true.
        server.addApplication(50, "ReportViewer", "Report Viewer", "AaBbCc50").grant(10, 3, false);

        IEnterpriseSession session = server.logon("alice", "s3cret");
        SessionSpec spec = new SessionSpec().appName("ReportViewer").locale("fr_FR").withAcl(true);
        // With this opening type the logon token is the manager's default token; without it, the
        // serialized session is used instead.
        spec.sessionOpeningType(SessionSpec.OPEN_SESSION_FROM_LOGON_TOKEN);
        spec.userSettings().add("homeFolder");

        // The constructor reads everything at once and throws RepoAccessException when the ACL
        // check finds no view right.
        InternalSessionInfo info = new InternalSessionInfo(session, spec);
        SessionInfo si = info.sessionInfo();
        System.out.println("user:              " + si.userName() + " (id " + si.userId() + ", " + si.authMode() + ")");
        System.out.println("logon token:       " + si.logonToken() + ", default token " + si.defaultToken());
        System.out.println("version:           " + si.marshallingVersion() + ", server " + si.version() + " / " + si.cmsInfoVersion());
        System.out.println("locales:           " + si.locale() + ", viewing " + si.preferredViewingLocale());
        System.out.println("time zone:         " + si.timeZone() + " min");
        System.out.println("cluster:           " + si.clusterName() + " " + si.clusterGuid());
        System.out.println("application:       " + si.appObjName() + " (" + si.appObjCuid() + ")");
        System.out.println("view right:        " + si.isSystemRightGranted(3));
        System.out.println("user settings:     " + si.userSettings());
        System.out.println("can change pass:   " + si.canChangePassword());
        System.out.println("administrator:     " + si.isAdministrator() + ", groups " + Arrays.toString(si.getGroupIds()));
        System.out.println("licence right:     " + si.hasLicenseRight());

        // parentGroupIds holds only the direct group, 11, while the map's keys hold every group
        // reached: 2, 10 and 11.
        UserGroups groups = info.getUserGroups();
        System.out.println("direct groups:     " + Arrays.toString(groups.parentGroupIds));
        System.out.println("all groups:        " + groups.groups.items.keySet());

        info.logoff();
        // Reads made after logoff are expected to fail; the catch prints the message of the
        // exception raised.
        try {
            info.getUserName();
        } catch (Exception e) {
            System.out.println("after logoff:      " + e.getMessage());
        }
    }
}
