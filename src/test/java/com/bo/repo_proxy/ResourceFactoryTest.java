/*
 * Checks that IResourceFactory.instance() and ResourceFactory.instance() give the same factory,
 * that each create call hands out a new object, and that the version passed in is kept.
 */
package com.bo.repo_proxy;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ResourceFactoryTest
{

	@Test
	public void bothNamesGiveTheOneFactoryWhichMakesNewObjects()
	{
		IResourceFactory factory = IResourceFactory.instance();

		assertSame( ResourceFactory.instance(), factory );
		assertNotSame( factory.createObjectRights( 7 ), factory.createObjectRights( 7 ) );
		assertNotSame( factory.createUserGroups( 7 ).groups, factory.createUserGroups( 7 ).groups );
		assertEquals( 5, factory.createSessionInfo( 5 ).marshallingVersion() );
	}
}
