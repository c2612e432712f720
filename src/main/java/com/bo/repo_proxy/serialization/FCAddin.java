/*
 * Fixes the base extension to rea and the type to 4, and getLocalizedName always gives null.
 */
package com.bo.repo_proxy.serialization;

public class FCAddin extends FCAbstractObject {
    public FCAddin() {
        super("rea", 4);
    }


    public String getLocalizedName() {
        return null;
    }

}
