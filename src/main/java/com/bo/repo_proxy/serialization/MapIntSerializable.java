package com.bo.repo_proxy.serialization;

/**
 * A marshalled map of Integer keys to model objects.
 */
public class MapIntSerializable {
    public java.util.HashMap items = new java.util.HashMap();
}
