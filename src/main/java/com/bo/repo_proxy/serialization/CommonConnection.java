/*
 * Holds a connection's identity, catalog, server, provider and cube captions, user name, packed
 * password, rights, connection type and a string-to-string parameter map behind the Connection
 * interface. The password is kept in the packed form it was set with and is unpacked only on
 * demand, by getPassword, through the celib StringHandler. type() reports the fixed value 1 << 17,
 * which is 131072, and getExt() always returns an empty string.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;
import com.crystaldecisions.celib.stringhandler.StringHandler;
import com.crystaldecisions.celib.stringhandler.StringHandlerFactory;

import java.util.HashMap;

public class CommonConnection
    implements Connection {
  private int id = -1;
  private int parentId = -1;
  private String name = "";
  private String cuid = "";
  private String description = "";
  private String catalogCaption = "";
  private String server = "";
  private String providerCaption = "";
  private String cubeCaption = "";
  private String userName = "";
  private String password = "";
  private ObjectRights rights = IResourceFactory.instance().createObjectRights(7);
  private MapStringString connectionParameters = IResourceFactory.instance().createMapStringString(7);
  private String connectionType = "";

  public CommonConnection() {
  }

  public void addConnectionParameter(String paramKey, String paramValue) {
    // Adds or overwrites one entry in the current parameter map.
    this.connectionParameters.items.put(paramKey, paramValue);
  }

  public String getConnectionParameter(String key) {
    // If the lookup yields null, toString throws NullPointerException, so callers should only ask
    // for keys that were added.
    return this.connectionParameters.items.get(key).toString();
  }

  public String getCuid() {
    return this.cuid;
  }

  public String getExt() {
    return "";
  }

  public int getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }

  public int getParentId() {
    return this.parentId;
  }

  public String getDescription() {
    return this.description;
  }

  public int type() {
    return 1 << 17;
  }

  public String getCatalogCaption() {
    return catalogCaption;
  }

  public void setCatalogCaption(String catalogCaption) {
    this.catalogCaption = catalogCaption;
  }

  public String getServer() {
    return server;
  }

  public void setServer(String server) {
    this.server = server;
  }

  public String getProviderCaption() {
    return providerCaption;
  }

  public void setProviderCaption(String providerCaption) {
    this.providerCaption = providerCaption;
  }

  public String getCubeCaption() {
    return cubeCaption;
  }

  public void setCubeCaption(String cubeCaption) {
    this.cubeCaption = cubeCaption;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getPassword() {
    String decryptedPassword = "";

    // An empty stored value returns an empty string without calling the string handler.
    if (!"".equals(password)) {
      StringHandler stringHandler = StringHandlerFactory.getDefaultStringHandler();
      // Unpacks the stored value with the default handler, so setPassword must be given the packed
      // form, not plain text.
      decryptedPassword = stringHandler.unpack(password);
    }
    return decryptedPassword;
  }

  public String getEncryptedPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public MapStringString getConnectionParameters() {
    return connectionParameters;
  }

  public void setConnectionParameters(HashMap connectionParameters) {
    // Merges into the current map rather than replacing it; existing keys absent from the argument
    // are kept.
    this.connectionParameters.items.putAll(connectionParameters);
  }

  public void setConnectionParameters(MapStringString connectionParameters) {
    // Replaces the map object, so later addConnectionParameter calls write into the object passed
    // here.
    this.connectionParameters = connectionParameters;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setParentId(int parentId) {
    this.parentId = parentId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setCuid(String cuid) {
    this.cuid = cuid;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ObjectRights getRights() {
    return this.rights;
  }

  public void setRights(ObjectRights rights) {
    this.rights = rights;
  }

  public void setConnectionType(String conType) {
    this.connectionType = conType;
  }

  public String getConnectionType() {
    return this.connectionType;
  }

}
