// Replacement of the outside logging library: the logger the project writes to.
package com.businessobjects.foundation.logging;

public interface ILogger {
    void error(String message);

    void warn(String message);

    void info(String message);
}
