// Stand-in of the enterprise SDK's type: the members the project calls, nothing more.
package com.crystaldecisions.sdk.framework;

public class EnterpriseVersion {
    private final String text;

    public EnterpriseVersion(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
