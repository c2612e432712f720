/*
 * Holds one universe's overload settings as public fields. The constructor creates the row
 * overload collection, the two restriction maps and the rights object, so these are set on every
 * new instance; everything else is plain data filled in by other code.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

/**
* Holds reference for a universe object's overloads.
* This class represents response data for UnvRequest query.
*/ 	
public class UniverseOverloads {
	public UniverseOverloads() {
		rowOverloads = new java.util.Vector();
		TmapRestById = IResourceFactory.instance().createMapIntInt(7);
		TmapRestByName = IResourceFactory.instance().createMapStringString(7);
		overloadsRights = IResourceFactory.instance().createObjectRights(7);
	}

	public int 		overloadId = -1;
	public String	cuid="";
	
	/**
	 * bOverCnx and bOverHelp sit beside a non-boolean value, nCnxId starting at -1 and help
	 * starting empty.
	 */
	public boolean 	bOverCnx=false;
	public int	 	nCnxId=-1;

	public boolean 	bOverHelp=false;
	public String 	help="";

	/**
	 * These four limits have no initializer, so Java sets them to 0, unlike the ids that start at
	 * -1.
	 */
	public int		nMaxLine;
	public int		nMaxTime;
	public int		nWarnTime;
	public int		nItemLength;

	/**
	 * The boolean settings from here on come in pairs, a bOver-prefixed field beside the field
	 * with the same suffix, and all start false.
	 */
	public boolean 		bOverSubQuery=false;
	public boolean 		bSubQuery=false;

	public boolean 		bOverUnionInterMin=false;
	public boolean 		bUnionInterMin=false;

	public boolean 		bOverDefCondOnMeas=false;
	public boolean 		bDefCondOnMeas=false;

	public boolean 		bOverMultiSQLContext=false;
	public boolean 		bMultiSQLContext=false;

	public boolean 		bOverCumulContext=false;
	public boolean 		bCumulContext=false;

	public boolean 		bOverPreventCartProd=false;
	public boolean 		bPreventCartProd=false;

	public boolean 		bOverVolLimit=false;
	public boolean 		bVolLimit=false;

	public boolean		bOverTimeLimit=false;
	public boolean 		bTimeLimit=false;

	public boolean 		bOverWarnLimit=false;
	public boolean 		bWarnLimit=false;

	public boolean 		bOverLargeItemLength=false;
	public boolean 		bLargeItemLength=false;

	public boolean 		bOverMultiSqlMeasure=false;
	public boolean 		bMultiSqlMeasure=false;
	
	/**
	 * Restriction lists start as empty arrays, while the keyed restrictions live in the maps
	 * created by the constructor.
	 */
	public int[]		ObjRestById = new int[0];
	public String[]		ObjRestByName = new String[0];

	public java.util.Collection		  	rowOverloads;

	public MapIntInt 			TmapRestById;
	public MapStringString 		TmapRestByName;
	
	public ObjectRights overloadsRights;
	public int repoObjectType 	= 0;
	public int unvId = -1;
	public boolean bAndOrOption = false;
}
