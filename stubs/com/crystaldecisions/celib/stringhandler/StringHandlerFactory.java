// Replacement of the outside string handler: hands out the default handler.
package com.crystaldecisions.celib.stringhandler;

public final class StringHandlerFactory {
    private StringHandlerFactory() {
    }

    public static StringHandler getDefaultStringHandler() {
        return new StringHandler();
    }
}
