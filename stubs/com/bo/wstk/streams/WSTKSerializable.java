// Replacement of the outside WSTK stream library: an object that marshals itself over WSTK streams.
package com.bo.wstk.streams;

public interface WSTKSerializable {
    void readObject(WSTKInputStream is);

    void writeObject(WSTKOutputStream os);

    int objectSize(WSTKDataTypedStream s);
}
