package com.bo.repo_proxy.serialization;

/**
 * A marshalled map of Integer keys to Byte values.
 */
public class MapIntByte {
    public java.util.HashMap items = new java.util.HashMap();
}
