// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.properties;

public interface IProperty {
    /** The value: an Integer, a String, a Boolean, or an IProperties bag. */
    Object getValue();
}
