/*
 * Wraps one open enterprise session and builds the SessionInfo snapshot that describes it to
 * callers. The constructor stores the session, picks the logon token, fixes the marshalling
 * version and then runs initSessionInfo, which fills the snapshot from user info, InfoStore
 * queries and SessionHelper. InfoStore, logon-token and plugin-manager lookups go through getters
 * that log and throw when the session returns null. A reference count shared between threads
 * tracks how many holders use the session. logoff closes the underlying session only when the
 * mustLogoff flag is set.
 */
package com.bo.repo_proxy;

import com.bo.repo_proxy.serialization.LocaleInfo;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;
import com.bo.repo_proxy.serialization.UserGroup;
import com.bo.repo_proxy.serialization.UserGroups;
import com.businessobjects.foundation.logging.ILogger;
import com.businessobjects.foundation.logging.LoggerManager;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.EnterpriseVersion;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.pluginmgr.IPluginMgr;
import com.crystaldecisions.sdk.occa.security.ILogonTokenMgr;
import com.crystaldecisions.sdk.occa.security.IUserInfo;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;

import java.util.Iterator;
import java.util.Locale;

public class InternalSessionInfo
{

	public InternalSessionInfo(
			IEnterpriseSession brmSession,
			SessionSpec sessionSpec )
	throws Exception
	{

		// The session must be stored first, because every later step in the constructor reads user
		// and service data through it.
		_session = brmSession;

		// Opening from a logon token hands out the default token from the token manager. Any other
		// value, including unknown ones, hands out the serialized session.
		switch( sessionSpec.sessionOpeningType() )
		{
		case SessionSpec.OPEN_SESSION_FROM_LOGON_TOKEN:
			_logonToken = getDefaultToken();
		break;

		default:
			_logonToken = getSerializedSession();
		break;
		}

		// The creator counts as the first holder, so the count starts at 1 rather than the field
		// default of 0.
		_refCount = 1;
		_mustLogoff = sessionSpec.mustLogoff();
		// The version must be settled before initSessionInfo, which uses it to create the
		// SessionInfo object and to tag its marshalling version.
		negociateVersion( sessionSpec.marshallingVersion(), 7 );

		// Runs last because it reads _logonToken and _negociatedVersion. Any exception it throws
		// leaves the constructor, so no instance is returned.
		initSessionInfo( sessionSpec );

	}


	/**
	 * Turns a null plugin manager into a logged exception, so callers never get null back.
	 */
	public IPluginMgr getPluginMgr()
	throws Exception
	{
		IPluginMgr plMgr = _session.getPluginManager();
		if( plMgr == null )
		{
			LOGGER.error("Unable to retrieve the plugin manager");
			throw new Exception( "Unable to retrieve the plugin manager" );
		}

		return plMgr;
	}

	public ILogonTokenMgr getLogonTokenMgr()
	throws Exception
	{
		ILogonTokenMgr tokenMgr = _session.getLogonTokenMgr();
		if( tokenMgr == null )
		{
			LOGGER.error("Unable to retrieve the logon token manager");
			throw new Exception( "Unable to retrieve the logon token manager" );
		}

		return tokenMgr;
	}


	/**
	 * Looks up the InfoStore service by name. A null result becomes a logged exception instead of
	 * failing later at the point of use.
	 */
	public IInfoStore getInfoStore()
	throws Exception
	{
		IInfoStore infoStore = (IInfoStore) _session.getService("InfoStore");
		if( infoStore == null )
		{
			LOGGER.error("Unable to retrieve the InfoStore service");
			throw new Exception( "Unable to retrieve the InfoStore service" );
		}

		return infoStore;
	}


	public IUserInfo getUserInfo()
	throws Exception
	{
		return _session.getUserInfo();
	}


	public int getUserId()
	throws Exception
	{
		return getUserInfo().getUserID();
	}


	public String getUserName()
	throws Exception
	{
		return getUserInfo().getUserName();
	}


	@Deprecated
    public String getDomain()
	throws Exception
	{
		return _session.getAPSName();
	}


	public String getCMSName()
	throws Exception
	{
		return _session.getCMSName();
	}


	public String getAuthMode()
	throws Exception
	{
		return getUserInfo().getAuthenMethod();
	}


	public String getClusterName()
	throws Exception
	{
		return _session.getClusterName();
	}


	@Deprecated
    public int	getVersion()
	throws Exception
	{
		return _session.getAPSVersion();
	}


	@Deprecated
    public int getEnterpriseVersion()
	throws Exception
	{
		return _session.getEnterpriseVersion();
	}


	/**
	 * Returns the text form of the extended enterprise version object. It is written into
	 * SessionInfo as the CMS info version.
	 */
	public String getCmsInfoVersion()
	throws Exception
	{
		EnterpriseVersion ev = _session.getEnterpriseVersionEx();
		return ev.toString();
	}


	/**
	 * Reads SI_GUID of the system object with id 4. Both a null result and any count other than
	 * exactly one raise the same exception, so duplicates fail just like an empty result.
	 */
	public String getClusterGuid()
	throws Exception
	{

		Query query = new Query( getInfoStore() );
		query.append("SELECT SI_GUID FROM CI_SYSTEMOBJECTS WHERE SI_ID = ");
		query.append( Integer.toString(4) );

		IInfoObjects iObjs = query.execute();


		if( iObjs == null )
		{
			throw new Exception( "(InternalSessionInfo::getClusterGuid) APS InfoObject has not been found" );
		}

		if( iObjs.size() != 1 )
		{
			throw new Exception( "(InternalSessionInfo::getClusterGuid) APS InfoObject has not been found" );
		}

		IInfoObject iObj = (IInfoObject) iObjs.get(0);

		String sGUID = iObj.getGUID();
		iObjs = null;

		return sGUID;
	}


	/**
	 * Looks up the logged-on user's own object among the system objects by user id. Its
	 * SI_USERGROUPS property lists the direct parent groups.
	 */
	public IInfoObject getUserObject()
	throws Exception
	{
		Query query = new Query( getInfoStore() );
		return query.getObjectById( getUserId(), Query.SYSTEM_OBJECTS );
	}


	/**
	 * Collects the user's id and name, direct parent group ids, and every group reached by walking
	 * parents upward. Errors are mapped as follows: a RepoAccessException is rethrown unchanged,
	 * an SDKException is wrapped with its cause, and any other Throwable is wrapped using its text
	 * only.
	 */
	public UserGroups getUserGroups()
	throws RepoAccessException
	{
		try
		{
			UserGroups groups = IResourceFactory.instance().createUserGroups( negociatedVersion() );


			IInfoObject iObj = getUserObject();
			groups.userId = getUserId();
			groups.userName = getUserName();

			groups.parentGroupIds = extractDirectParentUserGroupsIds( iObj  );

			retrieveParentGroups( groups.parentGroupIds, groups );

			return groups;
		}

		catch( RepoAccessException repoEx )
		{
			throw repoEx;
		}
		catch( SDKException eSdk )
		{
			throw new RepoAccessException( eSdk, "InternalSessionInfo::getUserGroups", RepoAccessErrors.SecurityInfoError );
		}
		catch( Throwable  e )
		{
			throw new RepoAccessException( RepoAccessErrors.SecurityInfoError, "InternalSessionInfo::getUserGroups", e.toString() );
		}
	}


	/**
	 * Reads the SI_USERGROUPS collection of an object as an int array of group ids.
	 */
	private int[] extractDirectParentUserGroupsIds( IInfoObject iObj  )
	throws Exception
	{
		LongCollectionExtractor extractor =
			new LongCollectionExtractor( iObj, "SI_USERGROUPS" );

		return extractor.get();
	}


	/**
	 * Fetches all group objects for the given ids in a single query built from a generated WHERE
	 * clause.
	 */
	private IInfoObjects retrieveParentGroups( int[] ids )
	throws Exception
	{
		Query query = new Query( getInfoStore() );
		String whereClause = query.buildWhereClause( ids );
		return query.getObjectsWithWhereClause( whereClause, Query.SYSTEM_OBJECTS );
	}


	private void retrieveParentGroups( int[] ids, UserGroups groups )
	throws Exception
	{
		// An empty id list would otherwise produce a query with an empty WHERE clause, so it
		// returns here before any query runs.
		if( ids.length == 0 )
		{
			return;
		}

		IInfoObjects iObjs = retrieveParentGroups( ids );

      if( iObjs == null || iObjs.size() == 0 )
      {
          return;
      }

		for( int i=0; i<iObjs.size(); i++ )
		{
			IInfoObject iObj = (IInfoObject) iObjs.get(i);
			UserGroup group = extractUserGroup( iObj );
			// Groups are keyed by id. A group reached again through another parent simply replaces
			// the earlier entry, so the map holds one entry per group.
			groups.groups.items.put( new Integer( group.groupId ), group );

			if( group.parentGroupIds.length > 0 )
			{
				// Recurses depth-first, issuing one query per group that has parents. For example,
				// user in group 10, whose parent is 20, whose parent is 30, costs three queries
				// and leaves 10, 20 and 30 in the map.
				retrieveParentGroups( group.parentGroupIds, groups );
			}
		}
	}


	private UserGroup extractUserGroup( IInfoObject iObj )
	throws Exception
	{
		UserGroup group = IResourceFactory.instance().createUserGroup( negociatedVersion() );

		IProperties props = iObj.properties();

		// SI_ID is cast to Integer. A value of another type throws, and getUserGroups reports it
		// as a security info error.
		group.groupId = ((Integer) props.getProperty("SI_ID").getValue()).intValue();
		group.groupName = (String)props.getProperty("SI_NAME").getValue();

		// extract the parent group ids
		group.parentGroupIds = extractDirectParentUserGroupsIds(iObj);

		return group;
	}


	/**
	 * The counter methods are synchronized so that increments and decrements from different
	 * threads don't lose updates.
	 */
	public synchronized int refCount()
	{
		return _refCount;
	}


	public synchronized void incrRefCount()
	{
		_refCount++;
	}


	public synchronized void decrRefCount()
	{
		_refCount--;
	}


	public String getDefaultToken()
	throws Exception
	{
		return getLogonTokenMgr().getDefaultToken();
	}


	public String getSerializedSession()
	throws Exception
	{
		return _session.getSerializedSession();
	}


	/**
	 * Keeps the lower of the two versions. For example, (9, 7) gives 7 and (5, 7) gives 5, so the
	 * result never exceeds dstVersion.
	 */
	public void negociateVersion( int srcVersion, int dstVersion )
	{
		_negociatedVersion = (srcVersion >= dstVersion)?dstVersion:srcVersion;
	}


	public int negociatedVersion()
	{
		return _negociatedVersion;
	}


	public SessionInfo sessionInfo()
	{
		return _sessionInfo;
	}


	public void sessionInfo( SessionInfo sessionInfo )
	{
		_sessionInfo = sessionInfo;
	}


	public String logonToken()
	{
		return _logonToken;
	}


	/**
	 * Only checks that a session object is present. It does not ask the server whether the session
	 * is still alive.
	 */
	public boolean isValid()
	{
		return (_session != null);
	}


	public boolean mustLogoff()
	{
		return _mustLogoff;
	}


	public void mustLogoff( boolean mustLogoff )
	{
		_mustLogoff = mustLogoff;
	}


	/**
	 * Leaves the session open when the flag is false, for example when the session is owned
	 * elsewhere.
	 */
	public void logoff()
	{
		if( mustLogoff() == true )
		{
			_session.logoff();
		}
	}

    private void initSessionInfo( SessionSpec specs )
    throws Exception
	{

		// The SessionInfo object must exist before the locale helpers run, because they write
		// their results straight into _sessionInfo.
		_sessionInfo = IResourceFactory.instance().createSessionInfo( _negociatedVersion  );

		_sessionInfo.logonToken( _logonToken );
		_sessionInfo.defaultToken( getDefaultToken() );
		_sessionInfo.marshallingVersion( _negociatedVersion );
		_sessionInfo.isValid( true );
		_sessionInfo.userName( getUserName() );
		_sessionInfo.userId( getUserId() );
		_sessionInfo.domain( getDomain() );
		_sessionInfo.authMode( getAuthMode() );

		_sessionInfo.sessionMode( specs.sessionMode() );
		// The config name is always set to an empty string here.
		_sessionInfo.configName( "" );

        /** Application rights */
        SessionHelper.retrieveAppRights( this, specs, _sessionInfo );

		_sessionInfo.version( Integer.toString(getVersion()) );

		IUserInfo userInfo = getUserInfo();

        /** Locales */
		initPreferredViewingLocale( specs );
		initProductLocale( specs );


   		// The expiry value is cast down to int, and larger values are truncated by the cast.
   		_sessionInfo.passwordExpiry( (int)userInfo.getPasswordExpiry() );

   		PasswordStatus pswdStatus = SessionHelper.retrievePasswordStatus( this );

   		_sessionInfo.mustChangePassword( pswdStatus.mustChangePassword );
   		_sessionInfo.canChangePassword( pswdStatus.canChangePassword );


        _sessionInfo.clusterName(getClusterName());
        _sessionInfo.clusterGuid(getClusterGuid());
        _sessionInfo.cmsInfoVersion(getCmsInfoVersion());

        // Time zone
        _sessionInfo.timeZone( TimeZoneHelper.convert( userInfo.getTimeZone() ) );

        /** Application specific user settings */
        retrieveUserSettings( this, specs, _sessionInfo );

		// Secondary credentials are optional. Any failure reading them is logged as a warning and
		// the rest of the setup continues.
		try
		{
			// Secondary database credentials
			_sessionInfo.secondCredUserName( userInfo.getSecondaryCredentialEx("DBUSER") );
			_sessionInfo.secondCredUserPass( userInfo.getSecondaryCredentialEx("DBPASS") );
		}
		catch( Throwable t)
		{
			LOGGER.warn("InternalSessionInfo::initSessionInfo : unable to set secondary credentials !");
		}

        SessionHelper.getLicenseInfo( this, _sessionInfo.licenseInfo() );
   		// Stores the outcome of the license check for the property name supplied by the spec.
   		_sessionInfo.hasLicenseRight( SessionHelper.checkLicenses( this, specs.licensePropName() ) );

        /** Optional ACL check */
   		if( specs.withACL() )
   		{
   			SessionHelper.checkAppViewRight( _sessionInfo );
   		}

        /** Administrator privileges */
   		retrieveAdminStatus( this, specs, _sessionInfo );

	}


    /**
     * Set product locale, as defined by the session specifications. Default is the user's locale.
     * @param spec  Session specifications
     */
    private void initProductLocale( SessionSpec spec )
    {
        // Locale errors never leave this method. They are logged, and the SessionInfo locale stays
        // unset.
        String sLoc = null;

        try
        {
            // A non-empty spec locale is pushed to the user and echoed back as given. Otherwise
            // the user's current locale is read and stored using Locale.toString.
            if( spec.locale() != null && !spec.locale().equals( "" ) )
            {
                // set locale if needed
                LocaleInfo locInfo = new LocaleInfo( spec.locale() );
                java.util.Locale lLoc = locInfo.locale();

                if( lLoc == null )
                {
                    throw new Exception( "unable to set the Product Locale '" + spec.locale() + "'  ");
                }

                try
                {
                    getUserInfo().setLocale( lLoc );
                }
                catch( SDKException sdke )
                {
                    throw new Exception( "unable to set the Product Locale '" + spec.locale() + "' : " +  sdke.toString() );
                }

                sLoc = spec.locale();
            }
            else
            {
                // get locale
                try
                {
                    java.util.Locale lLoc = getUserInfo().getLocale();

                    if( lLoc == null )
                    {
                        throw new Exception( "unable to get the Product Locale" );
                    }
                    sLoc = lLoc.toString();
                }
                catch( SDKException sdke )
                {
                    throw new Exception( "unable to get the Product Locale : " + sdke.toString() );
                }
            }

            _sessionInfo.locale( sLoc );

            LOGGER.info( "PRODUCT LOCALE: " + sLoc );
        }
        catch( Throwable e )
        {
            LOGGER.error( "InternalSessionInfo::initProductLocale : "+e.toString() );
        }
    }


    /**
     * Set Preferred Viewing Locale, as defined by the session specifications. Default is the user's preferred viewing locale.
     * @param spec  session specifications
     */
    private void initPreferredViewingLocale( SessionSpec spec )
    {
        // Works like initProductLocale, but for the preferred viewing locale. Failures are only
        // logged.
        String sPVL = null;

        try
        {
            // A null or empty spec value means "keep the user's current preferred viewing locale".
            if( spec.pvLocale() != null && !spec.pvLocale().equals( "" ) )
            {
                // set preferred viewing locale if needed
                LocaleInfo locInfo = new LocaleInfo( spec.pvLocale() );
                java.util.Locale lPVL = locInfo.locale();

                if( lPVL == null )
                {
                    throw new Exception( "unable to set the Preferred Viewing Locale '" + spec.pvLocale() + "'  ");
                }

                try
                {
                    getUserInfo().setPreferredViewingLocale( lPVL );
                }
                catch( SDKException sdke )
                {
                    throw new Exception( "unable to set the Preferred Viewing Locale '" + spec.pvLocale() + "' : " +  sdke.toString() );
                }

                sPVL = spec.pvLocale();
            }
            else
            {
                // get preferred viewing locale
                try
                {
                    java.util.Locale lPVL = getUserInfo().getPreferredViewingLocale();

                    if( lPVL == null )
                    {
                        throw new Exception( "unable to get the Preferred Viewing Locale" );
                    }
                    sPVL = lPVL.toString();
                }
                catch( SDKException sdke )
                {
                    throw new Exception( "unable to get the Preferred Viewing Locale : " + sdke.toString() );
                }
            }

            // set preferred viewing locale
            _sessionInfo.preferredViewingLocale( sPVL );

            LOGGER.info( "PREFERRED VIEWING LOCALE: " + sPVL );
        }
        catch( Throwable e )
        {
            LOGGER.error( "InternalSessionInfo::initPreferredViewingLocale : " + e.toString() );
        }
    }


    /**
     * Retrieve application specific user settings information.
     * @param info      Internal session information.
     * @param sessSpec  Session specifications.
     * @param sessInfo  Session information.
     * @throws Exception
     */
    private void retrieveUserSettings( InternalSessionInfo info, SessionSpec sessSpec, SessionInfo sessInfo )
    throws Exception
    {
        // WEBI User Preferences
        String val = info._session.getUserInfo().getProfileString( "SI_WEBI_CUSTOMIZATION" );
        // A null or whitespace-only profile value is skipped, so the WEBI_CUSTOMIZATION key is
        // present only when real content exists.
        if( val != null  &&  ! ("").equals(val.trim()) )
        {
            sessInfo.userSettings().put( "WEBI_CUSTOMIZATION", val );
        }

        // Other User Settings
        if( !sessSpec.userSettings().isEmpty() )
        {
            // retreive user settings object
            Query query = new Query( info.getInfoStore() );
            // Reads the user object's SI_DATA bag. The id is quoted here, unlike the unquoted id
            // in getClusterGuid.
            query.append("SELECT SI_DATA FROM CI_SYSTEMOBJECTS WHERE SI_ID='");
            query.append( Integer.toString( info.getUserId() ) );
            query.append("'");

            IInfoObjects iObjs = query.execute();

            // check objects set size
            if( iObjs == null )
            {
                throw new Exception( "Application ISInfoObject has not been found" );
            }
            // A null result throws, but a result count other than one silently leaves the
            // requested settings unloaded.
            if( iObjs.size() != 1 )
            {
                return;
            }

            IInfoObject iObj = (IInfoObject) iObjs.get( 0 );
            IProperties props = iObj.properties();

            IProperty siDataProp = props.getProperty( "SI_DATA" );
            if( siDataProp == null )
            {
                return;
            }

            // SI_DATA is treated as a nested property bag. Each requested name is looked up in it,
            // and blank values are skipped.
            IProperties siDataProps = (IProperties) siDataProp.getValue();
            if( siDataProps == null )
            {
                return;
            }

            // load requested settings in session informations
            Iterator iter = sessSpec.userSettings().iterator();
            while( iter.hasNext() )
            {
                String name = (String) iter.next();
                String value = Query.getStringValue( siDataProps, name );

                if( value != null  &&  !("").equals(value.trim()) )
                {
                    sessInfo.userSettings().put( name, value );
                }
            }
        }
    }



    /**
     * Determine administrator privileges
     * @param info      Internal session info.
     * @param spec      Session specifications.
     * @param sessInfo  Session information.
     * @throws Exception
     */
    private void retrieveAdminStatus( InternalSessionInfo info, SessionSpec spec, SessionInfo sessInfo  )
    throws Exception
    {
		Query query = new Query( info.getInfoStore() );

		// Selects every user group that is an ancestor of the user along the group-to-user
		// relation.
		query.append( "select * from CI_SYSTEMOBJECTS where Ancestors(\"SI_NAME='Usergroup-User'\",\"SI_ID=" );
		query.append( Integer.toString( info.getUserId() ) );
		query.append( "\") AND SI_KIND='Usergroup'" );

		// The flag is reset to false before the query runs, so an empty result, a null result or
		// an exception during execute all leave the user as a non-administrator.
		sessInfo.setAdministrator( false );

		IInfoObjects iObjs = query.execute();

		if( iObjs == null )
		{
			return;
		}

		if( iObjs.size() == 0 )
		{
			return;
		}

		for(int i=0; i<iObjs.size(); i++)
		{
			IInfoObject iObj = (IInfoObject) iObjs.get(i);
			int id = iObj.getID();

			// group id 2 is the administrators group
			if( id ==  2 )
			{
				sessInfo.setAdministrator( true );
			}

			// The id of every ancestor group is added to SessionInfo, including the administrators
			// group itself.
			sessInfo.addGroupId( id );
		}
    }


	/**
	 * These four fields are public and are also read directly, for example _session in
	 * retrieveUserSettings.
	 */
	public String _logonToken = "";
	public IEnterpriseSession _session = null;
	public int	_refCount = 0;
	public boolean _mustLogoff = true ;

	private SessionInfo	_sessionInfo = null;
	/**
	 * The default of 7 equals the cap the constructor passes to negociateVersion.
	 */
	private int	_negociatedVersion = 7;

    /** Logger */
    private static ILogger LOGGER = LoggerManager.getLogger( com.bo.repo_proxy.InternalSessionInfo.class );
}
