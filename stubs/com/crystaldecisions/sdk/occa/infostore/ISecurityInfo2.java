// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.occa.infostore;

/** The security of one object. */
public interface ISecurityInfo2 {
    /** What the principal may do on the object, counting what his groups may do. */
    IEffectivePrincipal getEffectivePrincipal(int principalId);
}
