package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.RepoProxyConstants;
import com.businessobjects.sdk.plugin.desktop.custommappedattribute.IAttributeSource;
import com.businessobjects.sdk.plugin.desktop.custommappedattribute.IAttributeSources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* Represents a Custom mapped attribute as retrieved through the BO CMS SDK API.
 */
public class CustomMappedAttribute {

  private String name = "";
  private String friendlyName = "";
  /**
   * Starts empty. The short[] forms below convert the list to and from numeric values.
   */
  private List<RepoProxyConstants.AuthenticationMode> sources = new ArrayList();

  /**
   * @return Returns the name.
   */
  public String getName() {
    return name;
  }

  /**
   * @param name The name to set.
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return Returns the friendly name.
   */
  public String getFriendlyName() {
    return friendlyName;
  }

  /**
   * @param friendlyName The friendly name to set.
   */
  public void setFriendlyName(String friendlyName) {
    this.friendlyName = friendlyName;
  }

  /**
   * @return Returns the sources.
   */
  public List<RepoProxyConstants.AuthenticationMode> getSources() {
    return sources;
  }

  /**
   * @return Returns the numeric values of the sources.
   */
  protected short[] getSourcesVal() {
    // One short per source, in list order. Each value is narrowed to short, so only values from
    // -32768 to 32767 survive unchanged.
    short[] values = new short[sources.size()];
    for (int i = 0; i < sources.size(); i++) {
      values[i] = (short) sources.get(i).getValue();
    }
    return values;
  }

  /**
   * @param sources The sources to set.
   */
  public void setSources(List<RepoProxyConstants.AuthenticationMode> sources) {
    // Keeps the given list itself, so later addSource or append calls change the caller's list. If
    // that list is unmodifiable, those calls throw.
    this.sources = sources;
  }

  /**
   * @param bisources The sources to add.
   */
  public void setSources(IAttributeSources bisources) {
    // Appends to the current list rather than replacing it. Names are matched case-sensitively,
    // and any name other than the four below is added as UNKNOWN.
    for (Iterator<IAttributeSource> i = bisources.iterator(); i.hasNext(); ) {
      IAttributeSource src = i.next();
      if (src.getSourceName().equals("secLDAP")) {
        sources.add(RepoProxyConstants.AuthenticationMode.LDAP);
      } else {
        if (src.getSourceName().equals("secSAPR3")) {
          sources.add(RepoProxyConstants.AuthenticationMode.SAP);
        } else {
          if (src.getSourceName().equals("secWinAD")) {
            sources.add(RepoProxyConstants.AuthenticationMode.WINAD);
          } else {
            if (src.getSourceName().equals("secEnterprise")) {
              sources.add(RepoProxyConstants.AuthenticationMode.ENTERPRISE);
            } else {
              sources.add(RepoProxyConstants.AuthenticationMode.UNKNOWN);
            }
          }
        }
      }
    }
  }

  /**
   * @param bisources The numeric values of the sources to add.
   */
  protected void setSources(short[] bisources) {
    // Appends each value through addSource(int). The list is not cleared first, so calling this
    // twice doubles the entries.
    for (int i = 0; i < bisources.length; i++) {
      addSource(bisources[i]);
    }
  }

  /**
   * @param src The source to add.
   */
  public void addSource(RepoProxyConstants.AuthenticationMode src) {
    sources.add(src);
  }

  /**
   * @param value The numeric value of the source to add.
   */
  public void addSource(int value) {
    // The number is mapped to a mode by AuthenticationMode.fromInt.
    sources.add(RepoProxyConstants.AuthenticationMode.fromInt(value));
  }

}
