/*
 * An empty class, with no fields or methods; createConnectionList hands out new ones.
 */
package com.bo.repo_proxy.serialization;

public class ConnectionList {
}
