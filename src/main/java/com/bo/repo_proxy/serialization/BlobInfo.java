package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.ResourceFactory;

/**
 * Placeholder for information regarding the location where BLOBs belonging to a given document instance are stored.
 */

public class BlobInfo {
  /**
   * Each BlobInfo gets its own identifier from ResourceFactory. filePosition and objType start at
   * 1 and 3 until assigned.
   */
  public ObjectIdentifier objectId = ResourceFactory.instance().createObjectIdentifier(7);
  public int filePosition = 1;
  public String frsFileExt = "";
  public String frsFileName = "";
  public String frsFilePath = "";
  public int objType = 3;
}
