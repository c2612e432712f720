package com.bo.repo_proxy;

/**
 * Whether the user must, and whether he may, change his password.
 */
public class PasswordStatus
{
	public boolean mustChangePassword = false;
	public boolean canChangePassword = false;
}
