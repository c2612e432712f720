// Replacement of the enterprise SDK's type: the sources of a custom mapped attribute.
package com.businessobjects.sdk.plugin.desktop.custommappedattribute;

public interface IAttributeSources extends Iterable<IAttributeSource> {
}
