package com.bo.repo_proxy.serialization;

/**
 * A marshalled map of String keys to String values.
 */
public class MapStringString {
    public java.util.HashMap items = new java.util.HashMap();
}
