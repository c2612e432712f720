/*
 * Holds a principal's id, role, name and rights map; the constructor fetches the map from the
 * resource factory, so rights is set on every new instance.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IResourceFactory;

/**
* The Principal class represents a user.
*/   
public class Principal {
	public int 				principalId = 0;
	public int 				principalRole = 0;
	public String 			principalName = "";
	public MapIntByte		rights;
//---------------------------------------------------------
// Constructor.
//---------------------------------------------------------	
	public Principal() {
		rights = IResourceFactory.instance().createMapIntByte(7);
	}	

}
