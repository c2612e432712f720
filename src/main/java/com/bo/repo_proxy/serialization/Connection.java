package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IExportable;

/**
 * A connection held in the repository.
 */
public interface Connection extends IExportable {
}
