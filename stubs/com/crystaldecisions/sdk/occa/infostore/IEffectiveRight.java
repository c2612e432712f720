// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.occa.infostore;

public interface IEffectiveRight {
    int getBaseID();

    /** True for a right that an application defines, false for a system right. */
    boolean isCustom();
}
