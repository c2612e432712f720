// Replacement of the outside WSTK stream library: the byte sizes of the typed values that the data
// streams write, an int array being its length followed by its elements, four bytes each.
package com.bo.wstk.streams;

public class WSTKDataTypedStream {
    public int size_ints(int[] values) {
        return 4 + 4 * values.length;
    }
}
