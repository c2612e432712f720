// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.occa.security;

import com.crystaldecisions.sdk.exception.SDKException;

import java.util.Locale;
import java.util.TimeZone;

/** The logged-on user's facts. */
public interface IUserInfo {
    int getUserID() throws SDKException;

    String getUserName() throws SDKException;

    String getAuthenMethod() throws SDKException;

    Locale getLocale() throws SDKException;

    void setLocale(Locale locale) throws SDKException;

    Locale getPreferredViewingLocale() throws SDKException;

    void setPreferredViewingLocale(Locale locale) throws SDKException;

    long getPasswordExpiry() throws SDKException;

    TimeZone getTimeZone() throws SDKException;

    /** The profile string of that name, null when the user has none. */
    String getProfileString(String name) throws SDKException;

    /** Throws when the user has no such credential. */
    String getSecondaryCredentialEx(String name) throws SDKException;
}
