// Replacement of the outside logging library: hands each message on to java.util.logging, under the
// name of the class the logger was asked for.
package com.businessobjects.foundation.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggerManager {
    private LoggerManager() {
    }

    public static ILogger getLogger(Class<?> owner) {
        Logger logger = Logger.getLogger(owner.getName());
        return new ILogger() {
            public void error(String message) {
                logger.logp(Level.SEVERE, owner.getName(), null, message);
            }

            public void warn(String message) {
                logger.logp(Level.WARNING, owner.getName(), null, message);
            }

            public void info(String message) {
                logger.logp(Level.INFO, owner.getName(), null, message);
            }
        };
    }
}
