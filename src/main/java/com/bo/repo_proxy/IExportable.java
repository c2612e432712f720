package com.bo.repo_proxy;

/**
 * The getters shared by every repository object that can be exported: documents, universes,
 * connections and DSL files.
 */
public interface IExportable
{
	int getId();

	String getCuid();

	String getName();

	int getParentId();

	String getDescription();

	String getExt();
}
