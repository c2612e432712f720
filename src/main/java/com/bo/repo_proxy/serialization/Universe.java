/*
 * Holds one universe's repository data as public fields, with getters and a few setters that read
 * and write them. The constructor creates empty collections for core and derived universes,
 * connections, lovNames and remote paths, and the factory supplies the rights and connection list
 * objects, so none of these start null. The collection getters return the live collections, so
 * callers fill them in place.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IExportable;
import com.bo.repo_proxy.IResourceFactory;

/**
* Holds reference for a universe object.
* This class represents response data for UnvRequest query.
*/  
public class Universe implements IExportable {
	public Universe(){
		coreUniverses 		= new java.util.Vector();
		derivedUniverses 	= new java.util.Vector();	
		connections 		= new java.util.Vector();
		lovNames		 	= new java.util.Vector();	
		remotePaths 		= new java.util.Vector();		
	}

	public int getId(){
		return unvId;
	}
	
	public String getCuid(){
		return cuid;
	}
	
	public int getParentId() {
		return parentId;
	}

	public int[] getParentIds() {
		// Returns the array itself, so writes to its elements change this universe's parentIds.
		return parentIds;
	}

	public String getName() {
		return name;
	}
	
	public String getDescription() {
		return description;
	}	

	public int getRevision() {
		return revision;
	}

	public int getLockerId() {
		return lockerId;
	}

	public String getLockerName() {
		return lockerName;
	}

	public String getOwnerName(){
		return ownerName;
	}

	public int getOwnerId(){
		return ownerId;
	}	

	public int getCreationDate(){
		return creationDate;
	}
	
	public int getLastUpdateDate(){
		return lastUpdateDate;
	}
	
	public String getPath() {
		return path;
	}

	public String getPhysicalPath() {
		return physicalPath;
	}	

	/**
	 * The connections collection is separate from connectionList; nothing here copies between
	 * them, so each getter shows only what was put into its own field.
	 */
	@Deprecated
	public java.util.Collection getConnections() {
		return connections;
	}

	public ConnectionList getConnectionList() {
		return connectionList;
	}

	public java.util.Collection getCoreUniverses() {
		// Like the other collection getters, returns the field itself; adding to it changes this
		// universe.
		return coreUniverses;
	}

	public java.util.Collection getDerivedUniverses() {
		return derivedUniverses;
	}

	public java.util.Collection getLovNames() {
		return lovNames;
	}

	public ObjectRights getUnvRights(){
		return unvRights;
	}
	
	public int getRepoObjectType() {
		return repoObjectType;
	}
	
	public int getObjLevelSecurity() {
		return objLevelSecurity;
	}
	
	
	public String getExt() {
		// Lazily defaults the extension: with ext empty the first call stores and returns "unv",
		// and later calls return that; a non-empty ext such as "xyz" is returned unchanged. ext
		// must not be null, as length() is called on it.
		if(ext.length() !=0) return ext;
		ext="unv";
		return ext;
	}
	
	public boolean isHasOverloads()
	{
		return hasOverloads;
	}


	public boolean isAndOrOption()
	{
		return andOrOption;
	}

	public java.util.Collection getRemotePaths() {
		return remotePaths;
	}

	public String getClientUnivId()
	{
		return clientUnivId;
	}
	
    public void setDescription(String description)
    {
		this. description =  description;  
    }
    
    public void setName(String universeName){
    	this.name = universeName;
    }
    public void setClientUnivId(String clientUnivId){
    	this.clientUnivId = clientUnivId;
    }
    
    public void setLocalizedName(String localizedName){
    	this.localizedName = localizedName;
    }
    
    public String getLocalizedName(){
    	return this.localizedName;
    }	

    public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getShortName() {
		return this.shortName;
	}
	
	/**
	 * Ids, revision, locker, owner and dates start at -1 until filled in; strings start empty.
	 */
	public int 		unvId = -1;
	public String 	cuid = "";
	public int 		parentId = -1;
	public int[]	parentIds = new int[0];
	public String 	name = "";
	public String	description = "";
	public int		revision = -1;
	public int		lockerId = -1;
	public String	lockerName = "";
	public String	ownerName = "";
	public int 		ownerId = -1;	
	public int		creationDate = -1;
	public int		lastUpdateDate = -1;		
	public String	path = "";
	public String   physicalPath = "";
	public java.util.Collection		connections;
	public java.util.Collection		coreUniverses;
	public java.util.Collection		derivedUniverses;
	public java.util.Collection		lovNames;
	/**
	 * Built eagerly with the factory, like connectionList below, so getUnvRights() returns an
	 * object on a new instance.
	 */
	public ObjectRights unvRights = IResourceFactory.instance().createObjectRights(7);
	public int 	repoObjectType = 0;
	public int	objLevelSecurity = 0;
	public String         ext="";
	public boolean hasOverloads = false;
	public boolean   andOrOption = false;
	public java.util.Collection remotePaths;
	public String clientUnivId ="";
	public ConnectionList connectionList = IResourceFactory.instance().createConnectionList(7);
	public String localizedName = "";
	public String shortName = "";
}
