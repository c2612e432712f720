// Replacement of the outside string handler: packs a text into an own reversible form (its UTF-8
// bytes, each turned by a rolling mask, as hexadecimal) and unpacks it again. It hides nothing: the
// form only keeps a stored password from reading as plain text.
package com.crystaldecisions.celib.stringhandler;

import java.nio.charset.StandardCharsets;

public class StringHandler {
    public String pack(String text) {
        StringBuilder packed = new StringBuilder();
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            packed.append(String.format("%02x", (bytes[i] ^ mask(i)) & 0xff));
        }
        return packed.toString();
    }

    /** Throws IllegalArgumentException for a text that pack did not make. */
    public String unpack(String packed) {
        if (packed.length() % 2 != 0 || !packed.matches("[0-9a-f]*")) {
            throw new IllegalArgumentException("not a packed text: " + packed);
        }
        byte[] bytes = new byte[packed.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (Integer.parseInt(packed.substring(2 * i, 2 * i + 2), 16) ^ mask(i));
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static int mask(int position) {
        return (0x5a + 31 * position) & 0xff;
    }
}
