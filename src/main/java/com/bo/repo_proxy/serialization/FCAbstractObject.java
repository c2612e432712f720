/*
 * Base for repository objects that carry document metadata. Each subclass passes a fixed extension
 * and numeric type to the constructor, and getExt and type() then return them. Callers fill most
 * data straight through the public fields. Parent ids, data providers and prompts are appended
 * through add methods to collections made in the constructor, and parentIds() turns the parent-id
 * collection into the public int array.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public abstract class FCAbstractObject implements Document {
    public int docId                 = -1;
    public String cuid               = "";
    public int parentId;
    public int[] parentIds;
    public int[] corpCategIds;
    public int[] favCategIds;

    public int size                  = 0;
    public String path               = "";
    public String name               = "";
    public String ownerName          = "";
    public int    ownerId            = -1;
    public String comments           = "";
    public String subject            = "";
    public String description        = "";
    public String keywords           = "";

    public int lastAccessDate        = 0;
    public int lastUpdateDate        = 0;
    public int creationDate          = 0;
    public int lastPrintDate         = 0;

    public boolean isInstance        = false;
    public boolean isSchedulable     = false;
    public boolean refreshOnOpen     = false;
    public boolean hasVbaInside      = false;
    public Collection dpInfos;
    public int revision;
    public Collection prompts;
    /**
     * Requested from the resource factory singleton as each object's fields initialise, so the
     * factory must be reachable before any subclass is built.
     */
    public ObjectRights docRights    = IResourceFactory.instance().createObjectRights(7);
    public int repoObjectType        = 0;
    private String _ext                        = "";                                    // "rep", "rea" or "ret", set by the subclass
    private int _fcObjType                     = -1;

    public boolean isPreCacheHtml    = false;
    public boolean isPreCacheXls     = false;
    public boolean isPreCachePdf     = false;
    public boolean isPromptUserViewing = false;
    public boolean hasPrompts        = false;
    public int scheduleStatus        = 0;
    public int childCount            = 0;

    public int legacyId              = -1;
    public String legacyCuid         = "";
    public int[] unvIds              = new int[0];
    public String author             = "";
    public String sender             = "";
    public boolean isMarkedAsRead    = false;

    /**
     * Sets every array to empty and every collection to a new Vector, so the add methods and
     * parentIds() work right after construction with no null checks.
     */
    public FCAbstractObject(String extension, int type) {
        corpCategIds= new int[0];
        favCategIds = new int[0];
        parentIds = new int[0];
        parentIdCollection = new Vector();
        dpInfos = new Vector();
        prompts = new Vector();
        _ext = extension;
        _fcObjType = type;
    }

    public int getId() {
        return docId;
    }
    public int getParentId() {
        return parentId;
    }
    public String getName() {
        return name;
    }
    public String getExt() {
        return _ext;
    }
    public int type() {
        return _fcObjType;
    }
    public String getCuid() {
        return cuid;
    }
    public String getDescription() {
        return description;
    }
    public String getOwnerName() {
        return ownerName;
    }
    public int size() {
        return size;
    }
    public int getLastUpdateDate() {
        return lastUpdateDate;
    }
    /**
     * Rebuilds the public array from the collection on every call, replacing any array stored in
     * parentIds directly. Adding 7 then 9 gives {7, 9}, and with nothing added it gives an empty
     * array.
     */
    public int[] parentIds() {
        parentIds = new int[parentIdCollection.size()];
        int index = 0;
        Iterator iter = parentIdCollection.iterator();
        while (iter.hasNext()) {
            parentIds[index++] = ((Integer)iter.next()).intValue();
        }
        return parentIds;
    }
    /**
     * Values are boxed so that parentIds() can cast each element back to Integer.
     */
    public void addParentId(int parentId) {
        parentIdCollection.add(new Integer(parentId));
    }
    public void addParentId(Integer parentId) {
        parentIdCollection.add(parentId);
    }
    public void addDataProvider(DataProvider dp) {
        dpInfos.add(dp);
    }
    public void addPrompt(Prompt prompt) {
        prompts.add(prompt);
    }
    /**
     * Its null initialiser runs before the constructor body, which then sets a new Vector, so the
     * field is ready for every method.
     */
    private Collection parentIdCollection = null;
}
