/*
 * Exposes a callable to the script runtime as the native function "internal.appMetadata" and turns
 * its return value into a script value.
 */
package app.measurement;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends NativeFunction {
    public final Callable<Object> callable;

    public AppMetadataFunction(Callable callable) {
        super("internal.appMetadata");
        this.callable = callable;
    }

    @Override
    public final Value evaluate(ExecutionScope scope, List<Value> list) {
        // Scope and arguments are ignored, and any exception from the callable yields UNDEFINED
        // instead of propagating.
        try {
            Object result = this.callable.call();
            return ValueUtils.toValue(result);
        } catch (Exception ignored) {
            ;
        }
        return Value.UNDEFINED;
    }

}
