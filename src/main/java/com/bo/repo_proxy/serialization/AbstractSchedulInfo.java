/*
 * Shared base for SchedulInfo implementations that keeps a schedule's timing, output format and
 * destination settings (disk, FTP, SMTP, inbox, printer) as public fields that callers read and
 * write directly. Integer and double fields default to -1, booleans to false and strings to empty.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

public abstract class AbstractSchedulInfo
    implements SchedulInfo {

  public int m_Id = -1;
  public int m_parentId = -1;
  public int m_runtimeType = -1;
  public int m_xDay = -1;
  public int m_nthWeek = -1;
  public int m_ftpPort = -1;
  public int m_sendchoice = -1;
  public int m_format = -1;
  public int m_docType = -1;
  /* DSL-specifics */
  public double ds_ulTime = -1;
  public double ds_ulDate = -1;
  public double de_ulTime = -1;
  public double de_ulDate = -1;
  public int ds_ulDayTiming = -1;
  /* end of DSL-specifics */
  public int m_hours = -1;
  public int m_minutes = -1;
  public int m_days = -1;
  public int m_months = -1;
  public int m_nthDay = -1;
  public boolean m_isDefaultDestination = false;
  public boolean m_cleanup = false;
  public boolean m_diskAddExtension = false;
  public boolean m_diskCreateUniqueFileName = false;
  public boolean m_inboxSendAsShortcut = false;
  public boolean m_preCacheXsl = false;
  public boolean m_preCacheHtml = false;
  public boolean m_preCachePdf = false;
  public boolean m_printerEnabled = false;
  /**
   * Seven flags, all off by default; code indexing this array must stay within 0 to 6.
   */
  public boolean m_dayList[] = {
      false, false, false, false, false, false, false
  };
  public String m_diskDirectory = "";
  public String m_diskFilename = "";
  public String m_diskUser = "";
  public String m_diskPassword = "";
  public String m_ftpHost = "";
  public String m_ftpAccount = "";
  public String m_smtpSender = "";
  public String m_smtpTo = "";
  public String m_smtpCc = "";
  public String m_smtpSubject = "";
  public String m_smtpMessage = "";
  public String m_printerName = "";
  public String m_selectedPrinter = "";
  /**
   * Inbox destination users and groups, created through the resource factory like the other nested
   * serialization objects.
   */
  public RepoUserAndGroupInfo inboxdest = IResourceFactory.instance().createRepoUserAndGroupInfo(7);

  public AbstractSchedulInfo() {
  }
}
