/*
 * Marked deprecated. Holds the same connection metadata fields as DataConnection, with the rights
 * under connRights, but implements no interface and offers only part of the accessors, so callers
 * set most fields directly.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

@Deprecated
public class MetaDataDataConnection {
    public int creationDate = -1;
    public int lastUpdateDate = -1;

    public String cuid = "";
    public int id = -1;
    public String name = "";
    public String ownerName = "";
    public int ownerId = -1;
    public String author = "";
    public String description = "";
    public int parentId = -1;
    public String connect = "";
    public String networkLayer = "";
    public String rdbmsName = "";
    public String param = "";
    public boolean useSso = false;
    /**
     * Fetched from the resource factory singleton during field initialisation, so the factory must
     * be reachable before construction.
     */
    public ObjectRights connRights = IResourceFactory.instance().createObjectRights(7);

    public int repoObjectType = 0;
    public String parentCuid = "";

    public int getParentId() {
        return parentId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * No extension is kept, so this always returns an empty string.
     */
    public String getExt() {
        return "";
    }

    public String getCuid() {
        return cuid;
    }

    public ObjectRights getConnRights() {
        return connRights;
    }

    public void setConnRights(ObjectRights connRights) {
        this.connRights = connRights;
    }

    public String toString() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
