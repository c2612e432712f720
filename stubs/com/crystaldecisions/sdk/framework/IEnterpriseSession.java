// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.framework;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.pluginmgr.IPluginMgr;
import com.crystaldecisions.sdk.occa.security.ILogonTokenMgr;
import com.crystaldecisions.sdk.occa.security.IUserInfo;

public interface IEnterpriseSession {
    IPluginMgr getPluginManager() throws SDKException;

    ILogonTokenMgr getLogonTokenMgr() throws SDKException;

    /** The service of that name, such as "InfoStore". */
    Object getService(String name) throws SDKException;

    IUserInfo getUserInfo() throws SDKException;

    String getAPSName() throws SDKException;

    String getCMSName() throws SDKException;

    String getClusterName() throws SDKException;

    int getAPSVersion() throws SDKException;

    int getEnterpriseVersion() throws SDKException;

    EnterpriseVersion getEnterpriseVersionEx() throws SDKException;

    String getSerializedSession() throws SDKException;

    void logoff();
}
