/*
 * Script function named silent; its own evaluation does nothing and returns undefined, and logging
 * goes through the log function in its properties.
 */
package app.measurement;

import java.util.List;

/**
 * internal.logger.silent: holds the log function that logs with this part's flags.
 */
public final class SilentLogger extends NativeFunction {
    public SilentLogger() {
        super("silent");
    }

    @Override
    public final Value evaluate(ExecutionScope scope, List<Value> args) {
        return Value.UNDEFINED;
    }
}
