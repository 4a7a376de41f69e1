/*
 * Script function named unmonitored; its own evaluation does nothing and returns undefined, and
 * logging goes through the log function in its properties.
 */
package app.measurement;

import java.util.List;

/**
 * internal.logger.unmonitored: holds the log function that logs with this part's flags.
 */
public final class UnmonitoredLogger extends NativeFunction {
    public UnmonitoredLogger() {
        super("unmonitored");
    }

    @Override
    public final Value evaluate(ExecutionScope scope, List<Value> args) {
        return Value.UNDEFINED;
    }
}
