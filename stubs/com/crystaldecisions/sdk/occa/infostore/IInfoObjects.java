// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.occa.infostore;

public interface IInfoObjects extends java.util.List<IInfoObject> {
}
