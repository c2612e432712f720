package com.bo.repo_proxy.dsl;

import com.bo.repo_proxy.IExportable;

/**
 * A DSL file held in the repository.
 */
public interface DSLFile extends IExportable {
}
