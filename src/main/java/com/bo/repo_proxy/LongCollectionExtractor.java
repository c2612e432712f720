package com.bo.repo_proxy;

import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;

/**
 * Reads the ids of a collection property: a property bag holding their count in SI_TOTAL and the
 * ids themselves under "1" to "n".
 */
public class LongCollectionExtractor
{

	public LongCollectionExtractor( IInfoObject iObj, String propName )
	{
		_iObj = iObj;
		_propName = propName;
	}


	/**
	 * The ids in the order of their entries, an empty array when the object has no such property.
	 */
	public int[] get()
	{
		IProperty prop = _iObj.properties().getProperty( _propName );
		if( prop == null )
		{
			return new int[0];
		}

		IProperties bag = (IProperties) prop.getValue();
		int[] ids = new int[ ((Integer) bag.getProperty( "SI_TOTAL" ).getValue()).intValue() ];
		for( int i=0; i<ids.length; i++ )
		{
			ids[i] = ((Integer) bag.getProperty( Integer.toString( i+1 ) ).getValue()).intValue();
		}
		return ids;
	}


	private final IInfoObject _iObj;
	private final String _propName;
}
