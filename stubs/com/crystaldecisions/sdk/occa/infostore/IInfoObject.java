// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.occa.infostore;

import com.crystaldecisions.sdk.properties.IProperties;

public interface IInfoObject {
    int getID();

    String getGUID();

    IProperties properties();

    ISecurityInfo2 getSecurityInfo2();
}
