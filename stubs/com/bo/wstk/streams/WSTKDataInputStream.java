// Replacement of the outside WSTK stream library: reads back what WSTKDataOutputStream wrote.
// I/O errors, a truncated stream among them, come out unchecked.
package com.bo.wstk.streams;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class WSTKDataInputStream extends WSTKDataTypedStream implements WSTKInputStream {
    private final DataInputStream in;

    public WSTKDataInputStream(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public int[] readInts() {
        try {
            int[] values = new int[in.readInt()];
            for (int i = 0; i < values.length; i++) {
                values[i] = in.readInt();
            }
            return values;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
