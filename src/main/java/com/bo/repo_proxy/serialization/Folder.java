/*
 * Holds one folder's repository metadata as public fields with getters and setters, plus a list of
 * parent ids. addParentId appends ids to a private collection, and parentIds() copies them into
 * the public array that compareTo reads. Sorting folders therefore depends on parentIds() having
 * run, or the array having been set, before the sort. Otherwise every array has length 0 and all
 * folders compare equal.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class Folder implements Comparable<Folder>{
    public int folderId = -1;
    public String cuid = "";
    public int parentId = -1;
    public String folderName = "";
    public String folderPath = "";
    public int[] parentIds = new int[0];
    public String ownerName = "";
    public int ownerId = -1;
    public int lastUpdateDate = 0;
    public int creationDate = 0;
    public boolean hasChildItems = false;
    /**
     * Made by the resource factory singleton as the fields initialise, so that factory must be
     * reachable before a folder is constructed.
     */
    public ObjectRights folderRights = IResourceFactory.instance().createObjectRights(7);
    public String description = "";
    public int repoObjectType = -1;
    public String localizedName = "";

    /**
     * Creates the collection that addParentId appends to. The field's null initialiser runs first,
     * before this body.
     */
    public Folder() {
        parentIds = new int[0];
         collection = new Vector();
    }

    /**
     * Copies the collected IDs into the public array in insertion order and returns it. For
     * example, adding 1 then 4 gives {1, 4}. With none collected, the array stands as assigned.
     */
    public int[] parentIds(){
        if((collection != null) && (!collection.isEmpty())){
            parentIds = new int[collection.size()];
            int index = 0;
            Iterator iter = collection.iterator();
            while (iter.hasNext()) {
                parentIds[index++] = ((Integer)iter.next()).intValue();
            }
        }

        return parentIds;

    }

    private Collection collection = null;
    public void addParentId(int parentId) {
        collection.add(new Integer(parentId));
    }
    public void addParentId(Integer parentId) {
        collection.add(parentId);
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(int lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public int getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(int creationDate) {
        this.creationDate = creationDate;
    }

    public boolean isHasChildItems() {
        return hasChildItems;
    }

    public void setHasChildItems(boolean hasChildItems) {
        this.hasChildItems = hasChildItems;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRepoObjectType() {
        return repoObjectType;
    }

    public void setRepoObjectType(int repoObjectType) {
        this.repoObjectType = repoObjectType;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    /**
     * Orders by the length of the parentIds array only, with fewer ids first: with 3 ids here and
     * 1 in the other folder it returns 1, so this folder sorts after. Equal lengths give 0, so a
     * stable sort such as List.sort keeps those folders in input order. A null argument throws
     * NullPointerException.
     */
    public int compareTo(Folder folder){
        // Reads the field, not the parentIds() method, so ids added since the last parentIds()
        // call are not counted.
        int nbParents1 = folder.parentIds.length;
        int nbParents2 = this.parentIds.length;


        if(nbParents1<nbParents2 ) return 1;
        else if (nbParents1 == nbParents2)  return 0;
        else return -1;

    }
}
