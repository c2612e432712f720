/*
 * A distinct subtype of ItemList that adds no members, so it behaves exactly as its parent.
 */
package com.bo.repo_proxy.serialization;

public class DataProviderFileList extends ItemList {
}
