package com.bo.repo_proxy.serialization;

/**
 * The rights granted on a repository object. System rights and custom rights live in the one items
 * map, each under the key that rightKey gives, mapped to Boolean.TRUE when granted.
 */
public class ObjectRights {
    public java.util.HashMap items = new java.util.HashMap();
    public int repoObjectType = -1;

    /**
     * The key of a right in items. A custom right and a system right with the same id get
     * different keys.
     */
    public static String rightKey(int rightId, boolean custom) {
        return (custom ? "custom:" : "system:") + rightId;
    }

    public boolean isSystemRightGranted(int rightId) {
        return Boolean.TRUE.equals(items.get(rightKey(rightId, false)));
    }

    public boolean isCustomRightGranted(int rightId) {
        return Boolean.TRUE.equals(items.get(rightKey(rightId, true)));
    }

    public void setRepoObjectType(int repoObjectType) {
        this.repoObjectType = repoObjectType;
    }
}
