/*
 * Carries one DSL file's repository metadata, rights, content-id and parameter maps, and its
 * binary content. Content goes in as a byte array through setData or setBlob. It comes out either
 * raw through getBlob or as a stream through getDataStream, which builds the stream lazily from
 * the blob. The rights and map fields start as factory-made objects: the HashMap overloads fill
 * those objects, while the typed overloads replace them.
 */
package com.bo.repo_proxy.dsl.impl;

import com.bo.repo_proxy.IResourceFactory;
import com.bo.repo_proxy.RepoProxyConstants;
import com.bo.repo_proxy.dsl.DSLFile;
import com.bo.repo_proxy.serialization.MapStringString;
import com.bo.repo_proxy.serialization.ObjectRights;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;

public class DSLFileImpl
    implements DSLFile {

  /**
   * Type code given by the constructor or setType; getExt turns it into the specific-kind string
   * through RepoProxyConstants, independently of the specificKind field.
   */
  private int fileType = 0;
  private int id = -1;
  private String cuid = "";
  private int parentid = -1;
  private String name = "";
  private String description = "";
  private String owner = "";
  private int updateTs;
  private int creationTime;
  private String kind = "";
  private String specificKind = "";
  private String sl_businessName = "";
  private String sl_uniqueName = "";
  private String sl_dataDigest = "";
  private String sl_lastSubmitter = "";
  private int sl_version = -1;
  private String path = "";
  private byte[] blob = null;
  private ObjectRights rights = IResourceFactory.instance().createObjectRights(7);
  private int accessLevel = 0;
  private int[] parentIds = {};
  private MapStringString sl_contentIds = IResourceFactory.instance().createMapStringString(7);
  private MapStringString sl_parameter_set = IResourceFactory.instance().createMapStringString(7);

  /**
   * Cached stream over blob; it stays null until getDataStream first finds a non-null blob.
   */
  private InputStream frsStream = null;

  public DSLFileImpl(int type) {
    super();
    frsStream = null;
    fileType = type;
  }

  public DSLFileImpl() {
    super();
    frsStream = null;
  }

  public void setKind(String value) {
    kind = value;
  }

  public String getKind() {
    return this.kind;
  }

  public int type() {
    return fileType;
  }

  public void setType(int type) {
    this.fileType = type;
  }

  public int getCreationTime() {
    return creationTime;
  }

  public void setCreationTime(int creationTime) {
    this.creationTime = creationTime;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getParentId() {
    return parentid;
  }

  public void setParentId(int parentid) {
    this.parentid = parentid;
  }

  public String getOwner() {
    return owner;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public String getBusinessName() {
    return sl_businessName;
  }

  public void setBusinessName(String businessName) {
    this.sl_businessName = businessName;
  }

  public String getUniqueName() {
    return sl_uniqueName;
  }

  public void setUniqueName(String uniqueName) {
    this.sl_uniqueName = uniqueName;
  }

  /**
   * updateTs is read as seconds since the epoch, like every other int date of the model.
   */
  public Date getLastUpdateTime() {
    // The 1000L makes the product a long: for example 1,700,000,000 seconds times 1000 would
    // overflow an int, but fits in a long as milliseconds.
    return new Date(updateTs * 1000L);
  }

  public void setLastUpdateTime(int ts) {
    updateTs = ts;
  }

  public String getDataDigest() {
    return sl_dataDigest;
  }

  public void setDataDigest(String dataDigest) {
    this.sl_dataDigest = dataDigest;
  }

  public String getLastSubmitter() {
    return sl_lastSubmitter;
  }

  public void setLastSubmitter(String lastSubmitter) {
    this.sl_lastSubmitter = lastSubmitter;
  }

  public int getVersion() {
    return sl_version;
  }

  public void setVersion(int version) {
    this.sl_version = version;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCuid() {
    return cuid;
  }

  public void setCuid(String cuid) {
    this.cuid = cuid;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getExt() {
    return RepoProxyConstants.getDSLSpecificKind(fileType);
  }

  public void setRights(ObjectRights rights) {
    this.rights = rights;
  }

  /**
   * Swaps the item map inside the current rights object rather than replacing the object, so any
   * other holder of that same ObjectRights sees the change.
   */
  public void setRights(HashMap rights) {
    this.rights.items = rights;
  }

  public ObjectRights getRights() {
    return rights;
  }

  public void setAccessLevel(int accesslevel) {
    this.accessLevel = accesslevel;
  }

  public int getAccessLevel() {
    return this.accessLevel;
  }

  public InputStream getDataStream() {
    // The stream is built once and then reused, so a later setData or setBlob does not change what
    // this returns, and bytes already read from it are not read again.
    if ((frsStream == null) && (blob != null)) {
      frsStream = new java.io.ByteArrayInputStream(blob);
    }

    return frsStream;
  }

  public void setData(String data) {
    // Text is stored as its UTF-8 bytes; a null string throws NullPointerException here.
    blob = data.getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  public void setData(ByteArrayOutputStream content) {
    blob = content.toByteArray();
  }

  public void setSpecificKind(String specificKind) {
    this.specificKind = specificKind;
  }

  public String getSpecificKind() {
    return specificKind;
  }

  public MapStringString getContentIds() {
    return sl_contentIds;
  }

  public void setContentIds(HashMap content_ids) {
    // Merges into the existing map: keys already present and absent from content_ids are kept, and
    // matching keys are overwritten.
    sl_contentIds.items.putAll(content_ids);
  }

  public void setContentIds(MapStringString sl_contentIds) {
    this.sl_contentIds = sl_contentIds;
  }

  public MapStringString getParameterSet() {
    return sl_parameter_set;
  }

  public void setParameterSet(HashMap parameter_set) {
    // Same merge behaviour as setContentIds(HashMap), applied to the parameter set.
    sl_parameter_set.items.putAll(parameter_set);
  }

  public void setParameterSet(MapStringString sl_parameter_set) {
    this.sl_parameter_set = sl_parameter_set;
  }

  public void setParentIds(int[] parentIds) {
    // Stores the given array itself, so the caller and this object share it.
    this.parentIds = parentIds;
  }

  public int[] getParentIds() {
    return parentIds;
  }

  public byte[] getBlob() {
    return this.blob;
  }

  public void setBlob(byte[] blob) {
    this.blob = blob;
  }

}
