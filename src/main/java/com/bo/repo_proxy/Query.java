package com.bo.repo_proxy;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;

/**
 * Query text run against the repository's info store. The text is built with append and run with
 * execute; the other calls build and run their own text.
 */
public class Query
{
	/** The table of users, groups and servers. */
	public static final int SYSTEM_OBJECTS = 1;
	/** The table of application objects. */
	public static final int APP_OBJECTS = 2;


	public Query( IInfoStore infoStore )
	{
		_infoStore = infoStore;
	}


	public void append( String text )
	{
		_text.append( text );
	}


	public IInfoObjects execute()
	throws SDKException
	{
		return _infoStore.query( _text.toString() );
	}


	/**
	 * The one object with this id in the table. No object, or several, is an error.
	 */
	public IInfoObject getObjectById( int id, int table )
	throws Exception
	{
		IInfoObjects iObjs = getObjectsWithWhereClause( "SI_ID = " + id, table );

		if( iObjs == null || iObjs.size() != 1 )
		{
			throw new Exception( "(Query::getObjectById) object " + id + " has not been found" );
		}

		return (IInfoObject) iObjs.get( 0 );
	}


	/**
	 * The clause that selects the objects with the given ids, as SI_ID IN (3,5).
	 */
	public String buildWhereClause( int[] ids )
	{
		StringBuilder clause = new StringBuilder( "SI_ID IN (" );
		for( int i=0; i<ids.length; i++ )
		{
			if( i > 0 )
			{
				clause.append( "," );
			}
			clause.append( ids[i] );
		}
		return clause.append( ")" ).toString();
	}


	public IInfoObjects getObjectsWithWhereClause( String whereClause, int table )
	throws SDKException
	{
		return _infoStore.query( "SELECT * FROM " + tableName( table ) + " WHERE " + whereClause );
	}


	/**
	 * The named property's value as text, or null when the property is absent or empty.
	 */
	public static String getStringValue( IProperties props, String name )
	{
		IProperty prop = props.getProperty( name );
		if( prop == null || prop.getValue() == null )
		{
			return null;
		}
		return prop.getValue().toString();
	}


	private static String tableName( int table )
	{
		switch( table )
		{
		case SYSTEM_OBJECTS:
			return "CI_SYSTEMOBJECTS";
		case APP_OBJECTS:
			return "CI_APPOBJECTS";
		default:
			throw new IllegalArgumentException( "(Query::tableName) unknown table " + table );
		}
	}


	private final IInfoStore _infoStore;
	private final StringBuilder _text = new StringBuilder();
}
