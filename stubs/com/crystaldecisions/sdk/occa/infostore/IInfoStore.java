// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.occa.infostore;

import com.crystaldecisions.sdk.exception.SDKException;

public interface IInfoStore {
    /** Runs query text and gives the objects it selects. */
    IInfoObjects query(String text) throws SDKException;
}
