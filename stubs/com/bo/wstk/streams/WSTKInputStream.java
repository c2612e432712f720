// Replacement of the outside WSTK stream library: any stream an object is read from.
package com.bo.wstk.streams;

public interface WSTKInputStream {
}
