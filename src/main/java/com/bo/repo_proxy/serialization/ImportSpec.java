/*
 * Pairs a local path, empty at first, with an identifier that the resource factory creates for
 * each spec.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

public class ImportSpec {
    public ImportSpec() {
    }
    public String localPath = "";
    public ObjectIdentifier itemId = IResourceFactory.instance().createObjectIdentifier(7);
}
