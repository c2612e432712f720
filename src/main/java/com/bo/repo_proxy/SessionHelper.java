package com.bo.repo_proxy;

import com.bo.repo_proxy.serialization.LicenseInfo;
import com.bo.repo_proxy.serialization.ObjectRights;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;
import com.crystaldecisions.sdk.occa.infostore.IEffectiveRight;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;

import java.util.Iterator;

/**
 * The steps of building a SessionInfo that read the application object, the user object and the
 * licence keys.
 */
public class SessionHelper
{
	/** The system right to view an object. */
	public static final int VIEW_RIGHT = 3;


	/**
	 * Reads the application object whose kind the spec names: its name and CUID, the user's
	 * effective rights on it, and the app settings the spec asks for. Without an application name,
	 * or without such an object, nothing is read.
	 */
	public static void retrieveAppRights( InternalSessionInfo info, SessionSpec spec, SessionInfo sessInfo )
	throws Exception
	{
		if( spec.appName() == null || spec.appName().equals( "" ) )
		{
			return;
		}

		Query query = new Query( info.getInfoStore() );
		IInfoObjects iObjs = query.getObjectsWithWhereClause(
			"SI_KIND='" + RepoProxyConstants.escape( spec.appName() ) + "'", Query.APP_OBJECTS );
		if( iObjs == null || iObjs.size() == 0 )
		{
			return;
		}

		IInfoObject appObj = (IInfoObject) iObjs.get( 0 );
		IProperties props = appObj.properties();
		sessInfo.appObjName( Query.getStringValue( props, "SI_NAME" ) );
		sessInfo.appObjCuid( Query.getStringValue( props, "SI_CUID" ) );

		// Rights granted to the user directly or through one of his groups.
		Iterator rights = appObj.getSecurityInfo2().getEffectivePrincipal( info.getUserId() ).getRights().iterator();
		while( rights.hasNext() )
		{
			IEffectiveRight right = (IEffectiveRight) rights.next();
			sessInfo.appRightValues().put( ObjectRights.rightKey( right.getBaseID(), right.isCustom() ), Boolean.TRUE );
		}

		IProperty siDataProp = props.getProperty( "SI_DATA" );
		if( siDataProp == null )
		{
			return;
		}

		// Blank values are dropped, as for the user settings.
		IProperties siDataProps = (IProperties) siDataProp.getValue();
		Iterator names = spec.appSettings().iterator();
		while( names.hasNext() )
		{
			String name = (String) names.next();
			String value = Query.getStringValue( siDataProps, name );
			if( value != null  &&  !("").equals(value.trim()) )
			{
				sessInfo.addAppSetting( name, value );
			}
		}
	}


	public static PasswordStatus retrievePasswordStatus( InternalSessionInfo info )
	throws Exception
	{
		IProperties props = info.getUserObject().properties();

		PasswordStatus status = new PasswordStatus();
		status.mustChangePassword = "true".equalsIgnoreCase( Query.getStringValue( props, "SI_FORCE_PASSWORD_CHANGE" ) );
		status.canChangePassword = "true".equalsIgnoreCase( Query.getStringValue( props, "SI_CHANGEPASSWORD" ) );
		return status;
	}


	/**
	 * Adds the licence keys that the repository server holds.
	 */
	public static void getLicenseInfo( InternalSessionInfo info, LicenseInfo licenseInfo )
	throws Exception
	{
		IInfoObjects iObjs = retrieveLicenseKeys( info );
		for( int i=0; i<iObjs.size(); i++ )
		{
			IInfoObject iObj = (IInfoObject) iObjs.get( i );
			licenseInfo.licenseKeys.add( Query.getStringValue( iObj.properties(), "SI_LICENSE_KEY" ) );
		}
	}


	/**
	 * True when one of the server's licence keys grants the named licence property.
	 */
	public static boolean checkLicenses( InternalSessionInfo info, String propName )
	throws Exception
	{
		IInfoObjects iObjs = retrieveLicenseKeys( info );
		for( int i=0; i<iObjs.size(); i++ )
		{
			IInfoObject iObj = (IInfoObject) iObjs.get( i );
			if( "true".equalsIgnoreCase( Query.getStringValue( iObj.properties(), propName ) ) )
			{
				return true;
			}
		}
		return false;
	}


	public static void checkAppViewRight( SessionInfo sessInfo )
	throws RepoAccessException
	{
		if( !sessInfo.isSystemRightGranted( VIEW_RIGHT ) )
		{
			throw new RepoAccessException( RepoAccessErrors.SecurityInfoError, "SessionHelper::checkAppViewRight",
				"the view right on the application '" + sessInfo.appObjName() + "' is not granted" );
		}
	}


	private static IInfoObjects retrieveLicenseKeys( InternalSessionInfo info )
	throws Exception
	{
		Query query = new Query( info.getInfoStore() );
		return query.getObjectsWithWhereClause( "SI_KIND='LicenseKey'", Query.SYSTEM_OBJECTS );
	}
}
