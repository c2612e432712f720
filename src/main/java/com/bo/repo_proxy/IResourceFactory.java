package com.bo.repo_proxy;

import com.bo.repo_proxy.serialization.ConnectionList;
import com.bo.repo_proxy.serialization.LicenseInfo;
import com.bo.repo_proxy.serialization.MapIntByte;
import com.bo.repo_proxy.serialization.MapIntInt;
import com.bo.repo_proxy.serialization.MapIntSerializable;
import com.bo.repo_proxy.serialization.MapStringString;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import com.bo.repo_proxy.serialization.ObjectRights;
import com.bo.repo_proxy.serialization.RepoUserAndGroupInfo;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.UserGroup;
import com.bo.repo_proxy.serialization.UserGroups;

/**
 * Creates the objects of the repository model. Each call takes the marshalling version the new
 * object is exchanged with, and hands out a new object.
 */
public interface IResourceFactory
{

	/**
	 * The one factory, the same object as ResourceFactory.instance().
	 */
	static IResourceFactory instance()
	{
		return ResourceFactory.instance();
	}


	SessionInfo createSessionInfo( int version );

	UserGroups createUserGroups( int version );

	UserGroup createUserGroup( int version );

	ObjectRights createObjectRights( int version );

	MapStringString createMapStringString( int version );

	MapIntByte createMapIntByte( int version );

	MapIntInt createMapIntInt( int version );

	/**
	 * The map of user groups, keyed by group id.
	 */
	MapIntSerializable createMapIntUserGroup( int version );

	LicenseInfo createLicenseInfo( int version );

	ConnectionList createConnectionList( int version );

	RepoUserAndGroupInfo createRepoUserAndGroupInfo( int version );

	ObjectIdentifier createObjectIdentifier( int version );
}
