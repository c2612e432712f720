/*
 * Holds the repository metadata of one data connection as public fields with matching getters and
 * setters, and serves it through the Connection interface. Callers fill the fields one by one, and
 * nothing checks values or links fields together. Numeric ids and dates start at -1 and strings
 * start empty until set. getExt always gives an empty string and toString gives the name, so a
 * list of connections displays their names.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

public class DataConnection implements Connection {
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
    public String param= "";
    public boolean useSso= false;
    /**
     * Each instance asks the resource factory singleton for its rights while its fields
     * initialise, so the factory must be reachable before any connection is built. setRights swaps
     * in another object, and getRights hands back the held object itself, so changes made through
     * it show on this connection.
     */
    public ObjectRights rights = IResourceFactory.instance().createObjectRights(7);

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
     * Connections carry no extension, so this is always empty.
     */
    public String getExt() {
        return "";
    }

    public String getCuid() {
        return cuid;
    }

    public ObjectRights getRights() {
        return rights;
    }

    public void setRights(ObjectRights rights) {
        this.rights = rights;
    }

    @Override
    public String toString() {
        // Display follows the name field, so a null name set through setName yields null here.
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(int creationDate) {
        this.creationDate = creationDate;
    }

    public int getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(int lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getNetworkLayer() {
        return networkLayer;
    }

    public void setNetworkLayer(String networkLayer) {
        this.networkLayer = networkLayer;
    }

    public String getRdbmsName() {
        return rdbmsName;
    }

    public void setRdbmsName(String rdbmsName) {
        this.rdbmsName = rdbmsName;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public boolean isUseSso() {
        return useSso;
    }

    public void setUseSso(boolean useSso) {
        this.useSso = useSso;
    }

    public int getRepoObjectType() {
        return repoObjectType;
    }

    public void setRepoObjectType(int repoObjectType) {
        this.repoObjectType = repoObjectType;
    }

    public String getParentCuid() {
        return parentCuid;
    }

    public void setParentCuid(String parentCuid) {
        this.parentCuid = parentCuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Fixed for every connection, unlike the getters above, which read fields.
     */
    public int type() {
        return 2048;
    }
}
