/*
 * Fixes the base extension to rep and the type to 1, and getLocalizedName always gives null.
 */
package com.bo.repo_proxy.serialization;

public class FCDocument extends FCAbstractObject {
    public FCDocument() {
        super("rep", 1);
    }

    public String getLocalizedName() {
        return null;
    }

}
