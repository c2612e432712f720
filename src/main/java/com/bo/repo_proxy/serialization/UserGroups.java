package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

/**
* Stores the information relative to a user's memberships
* Used to create shared objects.
*/    
public class UserGroups {
	public int		userId = 0;
	public String	userName = "";
	public MapIntSerializable groups;
	/**
	 * Empty, not null, until filled.
	 */
	public int[]	parentGroupIds = new int[0];
   
//---------------------------------------------------------
// Constructor.
//---------------------------------------------------------	
	public UserGroups() {
		// The factory's user-group map is held through the MapIntSerializable type and created
		// with version 7.
		groups = IResourceFactory.instance().createMapIntUserGroup(7);
	}	
	
}
