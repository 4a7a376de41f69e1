/*
 * Turns an expression Value into a result Value within a given ExecutionScope.
 */
package runtime;

import app.measurement.ExecutionScope;
import app.measurement.Value;

/**
 * Evaluates one expression of the script in a scope; the caller supplies it when it builds a scope.
 */
public interface Evaluator {
    Value evaluate(ExecutionScope scope, Value expression);
}
