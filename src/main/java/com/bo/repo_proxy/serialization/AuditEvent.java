/*
 * Collects an audit event's id, duration, target object, status and a list of details, with each
 * addDetail call appending one new AuditDetail.
 */
package com.bo.repo_proxy.serialization;

import java.util.Collection;
import java.util.Vector;

public class AuditEvent {
  public int auditId = -1;
  public int duration = 0;
  public int objId = -1;
  public String objCuid = "";
  public Collection auditDetails;
  public int auditStatus = 0;

  public AuditEvent() {
    super();
    // Created here so addDetail can append without a null check; assigning auditDetails directly
    // replaces this list.
    this.auditDetails = new Vector();
  }

  public void setAuditId(int id) {
    auditId = id;
  }

  public void setDuration(int duree) {
    duration = duree;
  }

  public void setObjectID(int objectId, String objectCuid) {
    objId = objectId;
    objCuid = objectCuid;
  }

  public void setAuditStatus(int status) {
    auditStatus = status;
  }

  public void addDetail(int eTypeId, String sValue) {
    AuditDetail _detail = new AuditDetail();

    _detail.setDetail(eTypeId, sValue);
    this.auditDetails.add(_detail);
  }

  public void addDetail(int eTypeId, int iValue) {
    AuditDetail _detail = new AuditDetail();

    // Integer values are stored as decimal text, so 42 becomes "42"; this overload leaves the
    // bunch id at its default of 1.
    _detail.setDetail(eTypeId, Integer.toString(iValue));
    this.auditDetails.add(_detail);
  }

  public void addDetail(int eTypeId, int iValue, int iBunchid) {
    AuditDetail _detail = new AuditDetail();
    _detail.setDetail(eTypeId, Integer.toString(iValue), iBunchid);
    this.auditDetails.add(_detail);
  }
}
