/*
 * Describes a repository document of any format through public fields, with getters that expose
 * them through the Document interface; type() always reports 256, whatever the fields hold.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

public class AgnosticDocument
    implements Document {

  /**
   * Must stay above docRights: field initializers run top to bottom, so docRights is created with
   * this value 7, and moving docRights above it would make marshallingVersion() return 0 at that
   * point.
   */
  private int _marshallingVersion = 7;

  /**
   * Only the name is set here; every other field keeps its declared default until assigned
   * directly.
   */
  public AgnosticDocument(String theDocName) {
    name = theDocName;
  }

  public int type() {
    return 256;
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
    return ext;
  }

  public String getCuid() {
    return cuid;
  }

  public String getKind() {
    return kind;
  }

  public String getDescription() {
    return description;
  }

  public String getOwnerName() {
    return owner;
  }

  public int size() {
    return size;
  }

  public int getLastUpdateDate() {
    return lastUpdateDate;
  }

  public Boolean hasChildren() {
    return hasChildren;
  }

  public Boolean isSchedulable() {
    return isSchedulable;
  }

  /**
   * Changing the version afterwards does not rebuild docRights, which keeps the one it was created
   * with.
   */
  public void marshallingVersion(int marshallingVersion) {
    this._marshallingVersion = marshallingVersion;
  }

  public int marshallingVersion() {
    return this._marshallingVersion;
  }


  public int docId = -1;
  public int parentId = -1;
  public int[] parentIds = new int[0];
  public String name = "";
  public String cuid = "";
  public String path = "";
  public int repoObjectType = 0;
  public boolean isInstance = false;
  public ObjectRights docRights = IResourceFactory.instance().createObjectRights(marshallingVersion());
  public String owner = "";
  public int ownerId = -1;
  public String description = "";
  public int lastUpdateDate = -1;
  public int creationDate = -1;
  public String kind = "";
  public int size = 0;
  public String ext = "";
  public Boolean isSchedulable = false;
  public Boolean hasChildren = false;
  public String localizedName = "";
  public String localizedDescription = "";
  public boolean isLocalized = false;

  public String getLocalizedName() {
    return localizedName;
  }

  public void setLocalizedName(String localizedName) {
    this.localizedName = localizedName;
  }
}
