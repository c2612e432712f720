/*
 * Holds one connection object's repository metadata and connection settings (network layer,
 * database name, connect and parameter strings, SSO and OLAP flags, URI, availability) behind the
 * Connection interface. type() reports the fixed value 1 << 20, which is 1048576, and getExt()
 * always returns an empty string, whatever the fields hold. Rights and client parameters start as
 * factory-built objects. The Map overload of setClientParams fills the current parameter object,
 * while the MapStringString overload replaces it.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

import java.util.Map;

public class CCIS
    implements Connection {
  /**
   * Id, parent id and owner id default to -1, and cuid strings default to empty until the setters
   * run.
   */
  private int id = -1;
  private String cuid = "";
  private String name = "";
  private int parentId = -1;
  private String parentCuid = "";
  private String ownerName = "";
  private int ownerId = -1;
  private String description = "";
  private String networkLayer = "";
  private String dbName = "";
  private String connectString = "";
  private String paramString = "";
  private boolean usesSso = false;
  private boolean isOlap = false;
  /**
   * Creation and update dates default to -1 and are stored as plain ints with no conversion.
   */
  private int creationDate = -1;
  private int lastUpdateDate = -1;
  private int repoObjectType = -1;
  /**
   * Replaced as a whole by setRights; the getter returns this same object, so edits made through
   * it change the connection.
   */
  private ObjectRights rights = IResourceFactory.instance().createObjectRights(7);
  private MapStringString clientParams = IResourceFactory.instance().createMapStringString(7);
  private String uri = "";
  private boolean isConnectionAvailable = false;

  public int type() {
    return 1 << 20;
  }

  public String getExt() {
    return "";
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getCuid() {
    return cuid;
  }

  public void setCuid(String cuid) {
    this.cuid = cuid;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getParentId() {
    return parentId;
  }

  public void setParentId(int parentId) {
    this.parentId = parentId;
  }

  public String getParentCuid() {
    return parentCuid;
  }

  public void setParentCuid(String parentCuid) {
    this.parentCuid = parentCuid;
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

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getNetworkLayer() {
    return networkLayer;
  }

  public void setNetworkLayer(String networkLayer) {
    this.networkLayer = networkLayer;
  }

  public String getDbName() {
    return dbName;
  }

  public void setDbName(String dbname) {
    this.dbName = dbname;
  }

  public String getConnectString() {
    return connectString;
  }

  public void setConnectString(String connectstring) {
    this.connectString = connectstring;
  }

  public String getParamString() {
    return paramString;
  }

  public void setParamString(String paramstring) {
    this.paramString = paramstring;
  }

  public boolean usesSso() {
    return usesSso;
  }

  public void setUsesSso(boolean usesSso) {
    this.usesSso = usesSso;
  }

  public boolean isOlap() {
    return isOlap;
  }

  public void setOlap(boolean olap) {
    this.isOlap = olap;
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

  public int getRepoObjectType() {
    return repoObjectType;
  }

  public void setRepoObjectType(int repoObjectType) {
    this.repoObjectType = repoObjectType;
  }

  public ObjectRights getRights() {
    return rights;
  }

  public void setRights(ObjectRights rights) {
    this.rights = rights;
  }

  /**
   * Replaces the parameter object itself, so the caller and this connection then share it.
   */
  public void setClientParams(MapStringString clientParams) {
    this.clientParams = clientParams;
  }

  /**
   * Merges map into the current client parameters: existing keys absent from map stay, and
   * matching keys take the new values. After setClientParams(MapStringString), this writes into
   * the object that was passed in.
   */
  public void setClientParams(Map map) {
    this.clientParams.items.putAll(map);
  }

  public MapStringString getClientParams() {
    return clientParams;
  }

  public void setURI(String uri) {
    this.uri = uri;
  }

  public String getURI() {
    return this.uri;
  }

  /**
   * Only stores the flag; nothing here checks whether the connection can actually be reached.
   */
  public void setConnectionAvailable(boolean iscon_avail) {
    this.isConnectionAvailable = iscon_avail;

  }

  public boolean isConnectionAvailable() {
    return this.isConnectionAvailable;
  }
}
