package com.bo.repo_proxy;

/**
 * What a RepoAccessException failed on.
 */
public enum RepoAccessErrors
{
	/** Memberships or rights could not be read, or a right is not granted. */
	SecurityInfoError
}
