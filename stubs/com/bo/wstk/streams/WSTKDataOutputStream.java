// Replacement of the outside WSTK stream library: writes typed values, big-endian, to a byte stream.
// I/O errors come out unchecked.
package com.bo.wstk.streams;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class WSTKDataOutputStream extends WSTKDataTypedStream implements WSTKOutputStream {
    private final DataOutputStream out;

    public WSTKDataOutputStream(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    public void writeInts(int[] values) {
        try {
            out.writeInt(values.length);
            for (int value : values) {
                out.writeInt(value);
            }
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
