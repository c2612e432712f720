package com.bo.repo_proxy;

import static org.junit.jupiter.api.Assertions.*;

import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;
import com.bo.repo_proxy.serialization.UserGroup;
import com.bo.repo_proxy.serialization.UserGroups;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.repository.RepositoryServer;
import standin.repository.User;

/**
 * The session jobs, run through InternalSessionInfo on a stand-in server. Alice is in Sales (11)
 * and Support (12); Sales is in Reporting (10), which is in Administrators (2). Bob is only in
 * Support. The application grants the view right (3) to Reporting, and a custom right with the
 * same id to Support.
 */
public class InternalSessionInfoTest
{

	/**
	 * Alice is given two settings. The "blank" setting holds only spaces, so the first test can
	 * show that whitespace-only values are dropped.
	 */
	@BeforeEach
	public void fillServer()
	{
		_server = new RepositoryServer( "Cluster-A", "GUID-OF-A" );
		_server.addGroup( 2, "Administrators" );
		_server.addGroup( 10, "Reporting", 2 );
		_server.addGroup( 11, "Sales", 10 );
		_server.addGroup( 12, "Support" );
		_alice = _server.addUser( 100, "alice", "pw", 11, 12 );
		_alice.setting( "theme", "dark" ).setting( "blank", "  " );
		_server.addUser( 101, "bob", "pw", 12 );
		// The spec's appName is matched against the kind "Viewer", while "The Viewer" is what
		// comes back as the application name. Reporting gets system right 3, and Support gets
		// custom right 3, under a different key.
		_server.addApplication( 50, "Viewer", "The Viewer", "CUID-50" )
			.setting( "pageSize", "20" )
			.grant( 10, 3, false )
			.grant( 12, 3, true );
	}


	/**
	 * withAcl(true) makes construction throw unless the user holds system right 3 on the
	 * application. The logon-token opening type makes logonToken() the default token.
	 */
	private SessionSpec viewerSpec()
	{
		SessionSpec spec = new SessionSpec().appName( "Viewer" ).withAcl( true );
		spec.sessionOpeningType( SessionSpec.OPEN_SESSION_FROM_LOGON_TOKEN );
		spec.userSettings().add( "theme" );
		spec.userSettings().add( "blank" );
		spec.appSettings().add( "pageSize" );
		return spec;
	}


	@Test
	public void opensTheSessionInfoFromAnEnterpriseSession()
	throws Exception
	{
		// The zone's offset is expected in minutes: 5 * 60 + 30 = 330.
		_alice.timeZone = TimeZone.getTimeZone( "GMT+05:30" );
		_alice.passwordExpiry = 30;
		_alice.passwordChange( true, false );
		_alice.profileStrings.put( "SI_WEBI_CUSTOMIZATION", "compact" );
		_alice.secondaryCredentials.put( "DBUSER", "dbalice" );
		_alice.secondaryCredentials.put( "DBPASS", "dbpw" );
		IEnterpriseSession session = _server.logon( "alice", "pw" );

		InternalSessionInfo info = new InternalSessionInfo( session, viewerSpec() );
		SessionInfo si = info.sessionInfo();

		String token = session.getLogonTokenMgr().getDefaultToken();
		assertEquals( token, info.logonToken() );
		assertEquals( token, si.logonToken() );
		assertEquals( token, si.defaultToken() );
		// No version is set on the spec, so 7 is used. 7 is also the ceiling, as the next test
		// shows.
		assertEquals( 7, si.marshallingVersion() );
		assertTrue( si.isValid() );
		assertEquals( "alice", si.userName() );
		assertEquals( 100, si.userId() );
		assertEquals( "secEnterprise", si.authMode() );
		assertEquals( "The Viewer", si.appObjName() );
		assertEquals( "CUID-50", si.appObjCuid() );
		// Both rights hold for alice: the system right through Sales, which is in Reporting, and
		// the custom right through Support.
		assertTrue( si.isSystemRightGranted( 3 ) );
		assertTrue( si.isCustomRightGranted( 3 ) );
		assertEquals( "20", si.appSettings().get( "pageSize" ) );
		assertEquals( "14", si.version() );
		assertEquals( "14.3.0", si.cmsInfoVersion() );
		assertEquals( "en", si.locale() );
		assertEquals( "en", si.preferredViewingLocale() );
		assertEquals( 30, si.passwordExpiry() );
		assertTrue( si.mustChangePassword() );
		assertFalse( si.canChangePassword() );
		assertEquals( "Cluster-A", si.clusterName() );
		assertEquals( "GUID-OF-A", si.clusterGuid() );
		assertEquals( 330, si.timeZone() );
		// The profile string SI_WEBI_CUSTOMIZATION shows up as a user setting named without its
		// SI_ prefix.
		assertEquals( "compact", si.userSettings().get( "WEBI_CUSTOMIZATION" ) );
		assertEquals( "dark", si.userSettings().get( "theme" ) );
		// "blank" was asked for but holds only spaces, so it is left out of the map.
		assertFalse( si.userSettings().containsKey( "blank" ) );
		assertEquals( "dbalice", si.secondCredUserName() );
		assertEquals( "dbpw", si.secondCredUserPass() );
		// The server holds no licence keys, so no licence right is found and the key list is
		// empty.
		assertFalse( si.hasLicenseRight() );
		assertTrue( si.licenseInfo().licenseKeys.isEmpty() );
		// Alice is an administrator through Sales (11), Reporting (10) and Administrators (2). Her
		// groups list both direct and inherited ids.
		assertTrue( si.isAdministrator() );
		assertEquals( List.of( 2, 10, 11, 12 ), sorted( si.getGroupIds() ) );
	}


	/**
	 * Without the logon-token opening type, logonToken() is the serialized session, yet
	 * defaultToken() is still the manager's default token. The lower of the spec's version and 7
	 * is kept: 5 stays 5, and 9 becomes 7.
	 */
	@Test
	public void theOpeningTypeChoosesTheTokenAndTheLowerVersionIsKept()
	throws Exception
	{
		IEnterpriseSession session = _server.logon( "alice", "pw" );
		SessionSpec spec = new SessionSpec().userName( "alice" );
		spec.marshallingVersion( 5 );

		InternalSessionInfo info = new InternalSessionInfo( session, spec );
		assertEquals( session.getSerializedSession(), info.logonToken() );
		assertEquals( session.getLogonTokenMgr().getDefaultToken(), info.sessionInfo().defaultToken() );
		assertEquals( 5, info.sessionInfo().marshallingVersion() );

		spec.marshallingVersion( 9 );
		assertEquals( 7, new InternalSessionInfo( session, spec ).sessionInfo().marshallingVersion() );
	}


	/**
	 * The fr-FR tag is applied to the user as Locale.FRANCE but stored exactly as given. The bad
	 * viewing locale is stored as "", leaves the user's ENGLISH locale unchanged and only logs a
	 * warning, so construction still succeeds.
	 */
	@Test
	public void specLocalesAreAppliedAndStoredAsGivenAndABadTagIsOnlyLogged()
	throws Exception
	{
		List<String> logged = new ArrayList<>();
		Handler handler = new Handler()
		{
			public void publish( LogRecord record )
			{
				logged.add( record.getMessage() );
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		};
		// The handler hangs on the logger named after InternalSessionInfo, so it sees that class's
		// records. It is removed in finally so no other test keeps it.
		Logger logger = Logger.getLogger( InternalSessionInfo.class.getName() );
		logger.addHandler( handler );
		try
		{
			SessionSpec spec = new SessionSpec().locale( "fr-FR" ).pvLocale( "not a locale" );
			SessionInfo si = new InternalSessionInfo( _server.logon( "alice", "pw" ), spec ).sessionInfo();

			assertEquals( "fr-FR", si.locale() );
			assertEquals( Locale.FRANCE, _alice.locale );
			assertEquals( "", si.preferredViewingLocale() );
			assertEquals( Locale.ENGLISH, _alice.preferredViewingLocale );
			assertTrue( logged.stream().anyMatch( m -> m.startsWith( "InternalSessionInfo::initPreferredViewingLocale" ) ), logged.toString() );
		}
		finally
		{
			logger.removeHandler( handler );
		}
	}


	@Test
	public void withoutSecondaryCredentialsOrApplicationTheSessionStillOpens()
	throws Exception
	{
		// Bob has no secondary credentials, and the empty spec names no application. So the name
		// fields come back as "" and no rights are read. He is in Support only and is not an
		// administrator.
		SessionInfo si = new InternalSessionInfo( _server.logon( "bob", "pw" ), new SessionSpec() ).sessionInfo();

		assertEquals( "", si.secondCredUserName() );
		assertEquals( "", si.appObjName() );
		assertTrue( si.appRightValues().isEmpty() );
		assertFalse( si.isAdministrator() );
		assertEquals( List.of( 12 ), sorted( si.getGroupIds() ) );
	}


	/**
	 * A custom right and a system right with the same id do not count for each other. Without an
	 * application nothing is granted, so the ACL check fails too.
	 */
	@Test
	public void theAclCheckRefusesAUserWithoutTheViewSystemRight()
	throws Exception
	{
		// Bob holds the custom right 3 only, which is not the system view right.
		assertThrows( RepoAccessException.class, () -> new InternalSessionInfo( _server.logon( "bob", "pw" ), viewerSpec() ) );
		// Without an application there is no right at all.
		SessionSpec noApp = new SessionSpec().withAcl( true );
		assertThrows( RepoAccessException.class, () -> new InternalSessionInfo( _server.logon( "alice", "pw" ), noApp ) );
	}


	@Test
	public void readsDirectAndInheritedGroupMemberships()
	throws Exception
	{
		// parentGroupIds lists only the direct groups, in the order given. The map holds every
		// group reached, each with its own direct parents; the top group, Administrators, has
		// none.
		UserGroups groups = new InternalSessionInfo( _server.logon( "alice", "pw" ), new SessionSpec() ).getUserGroups();

		assertEquals( 100, groups.userId );
		assertEquals( "alice", groups.userName );
		assertArrayEquals( new int[] { 11, 12 }, groups.parentGroupIds );
		assertEquals( List.of( 2, 10, 11, 12 ), new ArrayList<>( new java.util.TreeSet<>( groups.groups.items.keySet() ) ) );
		UserGroup sales = (UserGroup) groups.groups.items.get( 11 );
		assertEquals( "Sales", sales.groupName );
		assertArrayEquals( new int[] { 10 }, sales.parentGroupIds );
		assertArrayEquals( new int[0], ((UserGroup) groups.groups.items.get( 2 )).parentGroupIds );
	}


	@Test
	public void failuresToReadGroupsComeBackAsRepoAccessException()
	throws Exception
	{
		// After logoff the SDK failure comes back wrapped, with the SDKException kept as the
		// cause.
		InternalSessionInfo loggedOff = new InternalSessionInfo( _server.logon( "alice", "pw" ), new SessionSpec() );
		loggedOff.logoff();
		RepoAccessException sdkFailure = assertThrows( RepoAccessException.class, loggedOff::getUserGroups );
		assertInstanceOf( SDKException.class, sdkFailure.getCause() );

		// getService is withheld only after construction. The null info store then surfaces,
		// wrapped, as the service message.
		InternalSessionInfo noStore = new InternalSessionInfo( withholding(), new SessionSpec() );
		_withheld.add( "getService" );
		RepoAccessException otherFailure = assertThrows( RepoAccessException.class, noStore::getUserGroups );
		assertTrue( otherFailure.getMessage().contains( "Unable to retrieve the InfoStore service" ), otherFailure.getMessage() );
	}


	@Test
	public void readsSessionAndClusterFacts()
	throws Exception
	{
		IEnterpriseSession session = _server.logon( "alice", "pw" );
		InternalSessionInfo info = new InternalSessionInfo( session, new SessionSpec() );

		assertSame( session.getPluginManager(), info.getPluginMgr() );
		assertSame( session.getLogonTokenMgr(), info.getLogonTokenMgr() );
		assertEquals( 100, info.getUserObject().getID() );
		assertEquals( "GUID-OF-A", info.getClusterGuid() );
		assertEquals( "cms.local", info.getCMSName() );
		assertTrue( info.isValid() );
	}


	@Test
	public void aServiceTheServerWithholdsIsAnError()
	throws Exception
	{
		// A service answered with null is turned into an Exception whose message names that
		// service.
		InternalSessionInfo info = new InternalSessionInfo( withholding(), new SessionSpec() );
		_withheld.add( "getPluginManager" );
		_withheld.add( "getLogonTokenMgr" );
		assertEquals( "Unable to retrieve the plugin manager", assertThrows( Exception.class, info::getPluginMgr ).getMessage() );
		assertEquals( "Unable to retrieve the logon token manager", assertThrows( Exception.class, info::getLogonTokenMgr ).getMessage() );
		_withheld.add( "getService" );
		assertEquals( "Unable to retrieve the InfoStore service", assertThrows( Exception.class, info::getInfoStore ).getMessage() );
	}


	@Test
	public void sharesAndReleasesTheSession()
	throws Exception
	{
		IEnterpriseSession session = _server.logon( "alice", "pw" );
		InternalSessionInfo info = new InternalSessionInfo( session, new SessionSpec() );
		// The count reads 2 after two increments and one decrement, so it starts at 1 on
		// construction.
		info.incrRefCount();
		info.incrRefCount();
		info.decrRefCount();
		assertEquals( 2, info.refCount() );

		// logoff ends a session opened from a logon, so the session itself then throws.
		info.logoff();
		assertThrows( SDKException.class, session::getUserInfo );
	}


	/**
	 * A session opened from a serialized session token is left live by logoff, and the user can
	 * still be read.
	 */
	@Test
	public void aSessionOpenedFromASerializedSessionIsNotLoggedOff()
	throws Exception
	{
		IEnterpriseSession session = _server.logon( "alice", "pw" );
		SessionSpec spec = new SessionSpec().serializedSessionToken( session.getSerializedSession() );
		InternalSessionInfo info = new InternalSessionInfo( session, spec );

		assertEquals( session.getSerializedSession(), info.logonToken() );
		info.logoff();
		assertEquals( "alice", session.getUserInfo().getUserName() );
	}


	/**
	 * A logged-on session whose calls named in _withheld hand out nothing.
	 */
	private IEnterpriseSession withholding()
	throws Exception
	{
		// Each call not named in _withheld is forwarded to the real session. An
		// InvocationTargetException is unwrapped so callers see the session's own exception, not
		// the reflection wrapper.
		IEnterpriseSession session = _server.logon( "alice", "pw" );
		return (IEnterpriseSession) Proxy.newProxyInstance( getClass().getClassLoader(), new Class[] { IEnterpriseSession.class },
			( proxy, called, args ) ->
			{
				if( _withheld.contains( called.getName() ) )
				{
					return null;
				}
				try
				{
					return called.invoke( session, args );
				}
				catch( InvocationTargetException e )
				{
					throw e.getCause();
				}
			} );
	}


	/**
	 * Puts ids in ascending order, so lists can be compared whatever order the groups come in.
	 */
	private static List<Integer> sorted( int[] ids )
	{
		return java.util.Arrays.stream( ids ).sorted().boxed().toList();
	}


	/**
	 * This set is filled by the tests and read by the proxy on every call.
	 */
	private final java.util.Set<String> _withheld = new java.util.HashSet<>();
	private RepositoryServer _server;
	private User _alice;
}
