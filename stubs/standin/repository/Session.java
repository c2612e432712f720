// Stand-in of the repository server: a logged-on user's session, which is also his token manager
// and his user info. Once logged off it refuses every call.
package standin.repository;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.EnterpriseVersion;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.pluginmgr.IPluginMgr;
import com.crystaldecisions.sdk.occa.security.ILogonTokenMgr;
import com.crystaldecisions.sdk.occa.security.IUserInfo;

import java.util.Locale;
import java.util.TimeZone;

class Session implements IEnterpriseSession, ILogonTokenMgr, IUserInfo {
    private final RepositoryServer server;
    private final User user;
    private final int number;
    /**
     * This plugin manager has no members at all, unlike the SDK's IPluginMgr, which offers plugin
     * lookups.
     */
    private final IPluginMgr pluginMgr = new IPluginMgr() {
    };
    private boolean loggedOn = true;

    Session(RepositoryServer server, User user, int number) {
        this.server = server;
        this.user = user;
        this.number = number;
    }

    private void check() throws SDKException {
        if (!loggedOn) {
            throw new SDKException("the session is logged off");
        }
    }

    public IPluginMgr getPluginManager() throws SDKException {
        check();
        return pluginMgr;
    }

    public ILogonTokenMgr getLogonTokenMgr() throws SDKException {
        check();
        return this;
    }

    public Object getService(String name) throws SDKException {
        check();
        if (!"InfoStore".equals(name)) {
            throw new SDKException("no service '" + name + "'");
        }
        return (IInfoStore) text -> {
            check();
            return server.query(text);
        };
    }

    public IUserInfo getUserInfo() throws SDKException {
        check();
        return this;
    }

    public String getAPSName() throws SDKException {
        check();
        return server.cmsName;
    }

    public String getCMSName() throws SDKException {
        check();
        return server.cmsName;
    }

    public String getClusterName() throws SDKException {
        check();
        return server.clusterName;
    }

    public int getAPSVersion() throws SDKException {
        check();
        return server.version;
    }

    public int getEnterpriseVersion() throws SDKException {
        check();
        return server.version;
    }

    public EnterpriseVersion getEnterpriseVersionEx() throws SDKException {
        check();
        return new EnterpriseVersion(server.versionText);
    }

    public String getSerializedSession() throws SDKException {
        check();
        return "session-" + number + "@" + server.cmsName + ":" + user.id;
    }

    public void logoff() {
        loggedOn = false;
    }

    public String getDefaultToken() throws SDKException {
        check();
        return "token-" + number + "@" + server.cmsName;
    }

    public int getUserID() throws SDKException {
        check();
        return user.id;
    }

    public String getUserName() throws SDKException {
        check();
        return user.value("SI_NAME");
    }

    public String getAuthenMethod() throws SDKException {
        check();
        return user.authMethod;
    }

    public Locale getLocale() throws SDKException {
        check();
        return user.locale;
    }

    public void setLocale(Locale locale) throws SDKException {
        check();
        user.locale = locale;
    }

    public Locale getPreferredViewingLocale() throws SDKException {
        check();
        return user.preferredViewingLocale;
    }

    public void setPreferredViewingLocale(Locale locale) throws SDKException {
        check();
        user.preferredViewingLocale = locale;
    }

    public long getPasswordExpiry() throws SDKException {
        check();
        return user.passwordExpiry;
    }

    public TimeZone getTimeZone() throws SDKException {
        check();
        return user.timeZone;
    }

    public String getProfileString(String name) throws SDKException {
        check();
        return user.profileStrings.get(name);
    }

    public String getSecondaryCredentialEx(String name) throws SDKException {
        check();
        if (!user.secondaryCredentials.containsKey(name)) {
            throw new SDKException("no secondary credential '" + name + "'");
        }
        return user.secondaryCredentials.get(name);
    }
}
