// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.exception;

public class SDKException extends Exception {
    public SDKException(String message) {
        super(message);
    }
}
