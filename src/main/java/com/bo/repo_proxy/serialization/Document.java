/*
 * Extends IExportable with read accessors for type, description, owner name, size, last update
 * date and localized name.
 */
package com.bo.repo_proxy.serialization;

import com.bo.repo_proxy.IExportable;

public interface Document extends IExportable {
    int type();
    String getDescription();
    String getOwnerName();
    int size();
    int getLastUpdateDate();
    String getLocalizedName();
}
