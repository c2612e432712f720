/*
 * Holds one audit detail: a type id, its value as text and a bunch id.
 */
package com.bo.repo_proxy.serialization;

public class AuditDetail {
  public int eTypeId = -1;
  public String sValue = "";
  public int eBunchId = 1;

  /**
   * Leaves eBunchId as it was, which is 1 unless set before.
   */
  public void setDetail(int TypeId, String Value) {
    eTypeId = TypeId;
    sValue = Value;
  }

  public void setDetail(int TypeId, String Value, int bunchID) {
    eTypeId = TypeId;
    sValue = Value;
    eBunchId = bunchID;
  }

  public int getTypeId() {
    return this.eTypeId;
  }

  public String getValue() {
    return this.sValue;
  }

  public int getBunchId() {
    return this.eBunchId;
  }
}
