// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.properties;

/** A bag of named properties, names compared without case. */
public interface IProperties {
    /** The property of that name, null when absent. */
    IProperty getProperty(String name);
}
