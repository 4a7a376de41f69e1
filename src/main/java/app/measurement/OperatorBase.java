/*
 * Base for operator groups: subclasses dispatch evaluate by name and call unsupported for a name
 * they don't know, which always throws.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of operators that evaluates the ones it registers by name.
 */
public abstract class OperatorBase {
    public final List<Operator> operators = new ArrayList<>();

    public abstract Value evaluate(String name, ExecutionScope scope, List<Value> args);

    public final void unsupported(String name) {
        throw new IllegalArgumentException(String.format("Command not supported: %s", name));
    }
}
