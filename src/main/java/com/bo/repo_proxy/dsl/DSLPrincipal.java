/*
 * Holds a user or user group read from the repository: numeric id, cuid, name, kind, the ids of
 * related groups and the effective rights, all filled through setters after the no-argument
 * constructor.
 */
package com.bo.repo_proxy.dsl;

import com.bo.repo_proxy.IResourceFactory;
import com.bo.repo_proxy.serialization.ObjectRights;

public class DSLPrincipal {

  private int id = -1;
  private String cuid = "";
  private String name = "";
  /**
   * Compared exactly against "UserGroup" by isUserGroup, so it must not be null; the empty default
   * counts as a user.
   */
  private String kind = "";
  private int subGroups[] = new int[0];
  private int userGroups[] = new int[0];
  private ObjectRights effectiveRights = IResourceFactory.instance().createObjectRights(7);

  public DSLPrincipal() {
  }

  public ObjectRights getEffectiveRights() {
    return effectiveRights;
  }

  public void setEffectiveRights(ObjectRights effectiveRights) {
    this.effectiveRights = effectiveRights;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setCuid(String cuid) {
    this.cuid = cuid;
  }

  public String getCuid() {
    return cuid;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  public void setKind(String kind) {
    this.kind = kind;
  }

  public String getKind() {
    return kind;
  }

  /**
   * Stores the caller's array itself, so later changes to that array show through getUserGroups.
   */
  public void setUserGroups(int groups[]) {
    userGroups = groups;
  }

  public int[] getUserGroups() {
    return userGroups;
  }

  public void setSubGroups(int groups[]) {
    subGroups = groups;
  }

  public int[] getSubGroups() {
    return subGroups;
  }

  public boolean isUserGroup() {
    return kind.equals("UserGroup");
  }

  public boolean isUser() {
    return !isUserGroup();
  }
}
