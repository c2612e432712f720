// Replacement of the outside WSTK stream library: any stream an object is written to.
package com.bo.wstk.streams;

public interface WSTKOutputStream {
}
