/*
 * Implements the script function require, which returns an API implementation by name. It builds
 * the implementation from the registry's factory on first use and caches it when it is a
 * NativeFunction.
 */
package app.measurement;

import api.ApiRegistry;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RequireFunction extends NativeFunction {
    public final ApiRegistry apiRegistry;
    public final Map<String, NativeFunction> resolvedApis;

    public RequireFunction(ApiRegistry apiRegistry) {
        super("require");
        this.resolvedApis = new HashMap<>();
        this.apiRegistry = apiRegistry;
    }

    @Override
    public final Value evaluate(ExecutionScope executionScope, List<Value> list) {
        ValueUtils.checkArgumentCount("require", 1, list);
        String apiName = executionScope.evaluateValue(list.get(0)).getString();
        if (this.resolvedApis.containsKey(apiName)) {
            return this.resolvedApis.get(apiName);
        }
        // Names absent from the registry yield Value.DEFAULT, which is not cached.
        Value value = Value.DEFAULT;
        if (this.apiRegistry.factories.containsKey(apiName)) {
            Callable<? extends Value> callable = this.apiRegistry.factories.get(apiName);
            try {
                value = callable.call();
            } catch (Exception e) {
                // A failing factory surfaces as an IllegalStateException that names the API.
                throw new IllegalStateException("Failed to create API implementation: " + apiName);
            }
        }

        // Only NativeFunction results are cached, so any other value is rebuilt by its factory on
        // every require call.
        if ((value instanceof NativeFunction)) {
            this.resolvedApis.put(apiName, (NativeFunction) value);
        }

        return value;
    }

}
