package com.bo.repo_proxy.serialization;

/**
 * The licence keys that the repository server holds.
 */
public class LicenseInfo {
    public java.util.Collection licenseKeys = new java.util.Vector();
}
