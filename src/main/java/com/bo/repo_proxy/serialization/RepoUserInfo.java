/*
 * Holds one repository user's fields, rights and parent group ids in public fields.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

/**
* Holds information about a user in CMS repository. 
*/  
public class RepoUserInfo {
	private int _marshallingVersion = 7;
	public RepoUserInfo(){
		// The version field is already 7 when this runs, so rights is built for 7; changing the
		// version afterwards leaves rights as it was built.
		rights = IResourceFactory.instance().createObjectRights(marshallingVersion());
	}
	public int id = -1;
	public String name = "";
	public String cuid = "";	
	public String description = "";
	public int repoObjectType;
	public ObjectRights rights;
	public int[] parentGroupIds = new int[0];
	public String fullname = "";	
	
	public void	marshallingVersion(int v) {_marshallingVersion = v;}

	public int	marshallingVersion() {return _marshallingVersion;}
}
