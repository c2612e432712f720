package com.bo.repo_proxy.serialization;

/**
 * One group a user belongs to, directly or through another group, with its own direct parents.
 */
public class UserGroup {
    public int groupId = -1;
    public String groupName = "";
    public int[] parentGroupIds = new int[0];
}
