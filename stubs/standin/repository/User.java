// Stand-in of the repository server: a user, with the facts that a session's IUserInfo answers.
package standin.repository;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class User extends InfoObject {
    final String password;
    public String authMethod = "secEnterprise";
    public long passwordExpiry = 0;
    public TimeZone timeZone = TimeZone.getTimeZone("UTC");
    public Locale locale = Locale.ENGLISH;
    public Locale preferredViewingLocale = Locale.ENGLISH;
    /** Profile strings by name; a name not held reads as null. */
    public final Map<String, String> profileStrings = new HashMap<>();
    /** Secondary credentials by name; a name not held is refused. */
    public final Map<String, String> secondaryCredentials = new HashMap<>();

    User(RepositoryServer server, int id, String name, String password) {
        super(server, id, RepositoryServer.SYSTEM_OBJECTS, "User", name);
        this.password = password;
    }

    /** Whether the user must change his password, and whether he may. */
    public User passwordChange(boolean mustChange, boolean canChange) {
        properties.set("SI_FORCE_PASSWORD_CHANGE", mustChange);
        properties.set("SI_CHANGEPASSWORD", canChange);
        return this;
    }
}
