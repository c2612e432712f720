/*
 * Fixes the base extension to ret and the type to 8, and getLocalizedName always gives null.
 */
package com.bo.repo_proxy.serialization;

public class FCTemplate extends FCAbstractObject {
    public FCTemplate() {
        super("ret", 8);
    }

    public String getLocalizedName() {
        return null;
    }

}
