// Replacement of the enterprise SDK's type: one source of a custom mapped attribute, named by its
// authentication plug-in.
package com.businessobjects.sdk.plugin.desktop.custommappedattribute;

public interface IAttributeSource {
    String getSourceName();
}
