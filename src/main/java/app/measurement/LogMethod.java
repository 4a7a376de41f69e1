/*
 * Script function that evaluates each argument in the scope, passes the list to the logger's
 * handler with its fixed silent and monitored flags, and returns undefined.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;

import runtime.LogHandler;

/**
 * The log function of internal.logger and of its silent and unmonitored parts: it hands its
 * evaluated arguments to the logger's LogHandler with this part's flags.
 */
public final class LogMethod extends NativeFunction {
    public final LoggerFunction logger;
    public final boolean silent;
    public final boolean monitored;

    public LogMethod(LoggerFunction logger, boolean silent, boolean monitored) {
        super("log");
        this.logger = logger;
        this.silent = silent;
        this.monitored = monitored;
    }

    @Override
    public final Value evaluate(ExecutionScope scope, List<Value> args) {
        // Arguments are evaluated in order before the handler runs, so an argument that throws
        // stops the log entry.
        List<Value> values = new ArrayList<>();
        for (Value arg : args) {
            values.add(scope.evaluateValue(arg));
        }
        ((LogHandler) this.logger.target).log(values, this.silent, this.monitored);
        return Value.UNDEFINED;
    }
}
