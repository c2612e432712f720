package com.bo.repo_proxy.serialization;

/**
 * A marshalled map of Integer keys to Integer values.
 */
public class MapIntInt {
    public java.util.HashMap items = new java.util.HashMap();
}
