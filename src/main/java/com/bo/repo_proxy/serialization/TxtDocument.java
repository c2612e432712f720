/*
 * Carries the repository properties of one text document in public fields, exposed through
 * Document getters that read them back. Beside the fields the PDF document has, it adds kind,
 * schedulability, child and access-level fields and a marshalling version; getExt returns "txt"
 * and type() a fixed constant.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

/**
* This class implements all Txt document specific stuffs.
*/
public class TxtDocument implements Document{

    public TxtDocument(){}
    
    /**
     * Sets only the name; every other field keeps its initializer value.
     */
    public TxtDocument(String theDocName)
    	{this.name = theDocName;}

    public int type(){ return 0x200000;}
    
    public int getId() {return docId;}

    public int getParentId() {return parentId;}

    public String getName() {return name;}

    public String getExt() {return "txt";}
    
    public String getCuid() {return cuid;}

	public String getKind(){return kind;}
	
    public String getDescription() {return description;}

    public String getOwnerName() {  return owner; }
   
    public int size() { return size; }

    public int getLastUpdateDate() { return lastUpdateDate; }
    
	/**
	 * Boxed Booleans: both fields start as false through autoboxing, but because they can be
	 * assigned null, these getters may return null.
	 */
	public java.lang.Boolean hasChildren(){return hasChildren;}
	
	public java.lang.Boolean isSchedulable(){return isSchedulable;}

	public java.lang.String getLocalizedName(){return localizedName;}
	public void setLocalizedName(String  thelocalizedName){localizedName = thelocalizedName;};
	
	private int	_marshallingVersion = 7;

	public int[]		parentIds = new int[0];
    public String 		name = "";
    public String		path = "";
	public int			repoObjectType = 0;
	public int	 		docId = -1;
	public int 	 		parentId = -1;
	public String 		cuid = "";
	public String		kind = "";
	public boolean 		isInstance = false;
	/**
	 * Initializers run in textual order, so _marshallingVersion is already 7 here; moving its
	 * declaration below this line would pass 0 instead. Later version changes do not rebuild
	 * docRights.
	 */
	public ObjectRights docRights = IResourceFactory.instance().createObjectRights(marshallingVersion());
	public String		owner = "";
	public int			ownerId = -1;
	public String		description = "";
	public int			lastUpdateDate = -1;
	public int			creationDate = -1;
	public int			size = 0;
	public Boolean		isSchedulable = false;
	public Boolean		hasChildren = false;
	public String         localizedName = "";
	public String         localizedDescription = "";
	public boolean         isLocalized = false;
	
	/**
	 * Starts at -1 and has no getter here, so it is read through the field.
	 */
	public int         accessLevel = -1;
	
	public void	marshallingVersion(int v) {_marshallingVersion = v;}

	public int	marshallingVersion() {return _marshallingVersion;}

}
