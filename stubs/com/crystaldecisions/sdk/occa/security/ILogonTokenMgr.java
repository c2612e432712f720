// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.occa.security;

import com.crystaldecisions.sdk.exception.SDKException;

public interface ILogonTokenMgr {
    String getDefaultToken() throws SDKException;
}
