/*
 * Hands out new, empty model objects from one shared instance. Only createSessionInfo uses its
 * version argument, storing it with marshallingVersion; every other create method ignores it.
 */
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
 * The resource factory. Only the session info records its marshalling version; the other objects
 * carry none.
 */
public class ResourceFactory
implements IResourceFactory
{

	/**
	 * Always returns the same object, which is built eagerly when the class loads.
	 */
	public static ResourceFactory instance()
	{
		return INSTANCE;
	}


	/**
	 * The version is stamped on the new object, so a later marshallingVersion() read returns
	 * exactly the number passed here.
	 */
	public SessionInfo createSessionInfo( int version )
	{
		SessionInfo sessionInfo = new SessionInfo();
		sessionInfo.marshallingVersion( version );
		return sessionInfo;
	}


	public UserGroups createUserGroups( int version )
	{
		return new UserGroups();
	}


	public UserGroup createUserGroup( int version )
	{
		return new UserGroup();
	}


	public ObjectRights createObjectRights( int version )
	{
		return new ObjectRights();
	}


	public MapStringString createMapStringString( int version )
	{
		return new MapStringString();
	}


	public MapIntByte createMapIntByte( int version )
	{
		return new MapIntByte();
	}


	public MapIntInt createMapIntInt( int version )
	{
		return new MapIntInt();
	}


	/**
	 * A plain integer-keyed map. Callers store UserGroup objects under Integer group ids and cast
	 * them back on reading.
	 */
	public MapIntSerializable createMapIntUserGroup( int version )
	{
		return new MapIntSerializable();
	}


	public LicenseInfo createLicenseInfo( int version )
	{
		return new LicenseInfo();
	}


	public ConnectionList createConnectionList( int version )
	{
		return new ConnectionList();
	}


	public RepoUserAndGroupInfo createRepoUserAndGroupInfo( int version )
	{
		return new RepoUserAndGroupInfo();
	}


	public ObjectIdentifier createObjectIdentifier( int version )
	{
		return new ObjectIdentifier();
	}


	/**
	 * The private constructor keeps INSTANCE the only factory.
	 */
	private ResourceFactory()
	{
	}

	private static final ResourceFactory INSTANCE = new ResourceFactory();
}
