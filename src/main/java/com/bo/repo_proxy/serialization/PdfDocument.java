/*
 * Carries the repository properties of one PDF document, mostly as public fields that other code
 * fills in directly. The Document getters only read those fields back, so callers see whatever was
 * last assigned; getExt returns "pdf" and type() a fixed constant whatever the fields hold.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

/**
* This class implements all Pdf document specific stuffs.
*/
public class PdfDocument implements Document{

    public int type(){ return 0x20;}
    
    public int getId() {return docId;}

    public int getParentId() {return parentId;}

    public String getName() {return name;}

    public String getExt() {return "pdf";}
    
    public String getCuid() {return cuid;}

    public String getDescription() {return description;}

    public String getOwnerName() {  return owner; }
    
    public int size() { return size; }

    public int getLastUpdateDate() { return lastUpdateDate; }
    
    public String getLocalizedName(){ return localizedName; }

	public int[]		parentIds = new int[0];
    public String 		name = "";
    public String		path = "";
	public int			repoObjectType = 0;
	/**
	 * Ids and dates start at -1 and size at 0 until assigned, so a fresh instance reports getId()
	 * as -1.
	 */
	public int	 		docId = -1;
	public int 	 		parentId = -1;
	public String 		cuid = "";
	public boolean 		isInstance = false;
	public ObjectRights docRights = IResourceFactory.instance().createObjectRights(7);
	public String		owner = "";
	public int			ownerId = -1;
	public String		description = "";
	public int			lastUpdateDate = -1;
	public int			creationDate = -1;
	public int			size = 0;
	public String		localizedName = "";
	public String         	localizedDescription = "";
	public boolean         	isLocalized = false;
}
