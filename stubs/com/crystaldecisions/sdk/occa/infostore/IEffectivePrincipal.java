// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.occa.infostore;

import java.util.Collection;

public interface IEffectivePrincipal {
    /** The rights granted to the principal. */
    Collection<IEffectiveRight> getRights();
}
