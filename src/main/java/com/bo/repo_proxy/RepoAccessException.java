package com.bo.repo_proxy;

/**
 * A failure to read from the repository, with the place it happened and its kind.
 */
public class RepoAccessException
extends Exception
{

	public RepoAccessException( Throwable cause, String where, RepoAccessErrors error )
	{
		super( where + " : " + error + " : " + cause, cause );
	}


	public RepoAccessException( RepoAccessErrors error, String where, String message )
	{
		super( where + " : " + error + " : " + message );
	}
}
