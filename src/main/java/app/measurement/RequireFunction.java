package app.measurement;

import androidx.navigation.fragment.c_2;
import api.ApiRegistry;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RequireFunction extends NativeFunction {
    public final ApiRegistry apiRegistry;
    /**
     * Caches only results that are NativeFunction instances, keyed by the required name.
     */
    public final Map<String, NativeFunction> resolvedApis;

    public RequireFunction(ApiRegistry apiRegistry) {
        super("require");
        this.resolvedApis = new HashMap<>();
        this.apiRegistry = apiRegistry;
    }

    @Override
    public final Value evaluate(ExecutionScope executionScope, List<Value> list) {
        // Takes exactly one argument, and its string form is the API name.
        c_2.L("require", 1, list);
        String str = (executionScope.evaluateValue(list.get(0))).getString();
        // A cache hit skips the factory, so the same function instance is returned.
        if (this.resolvedApis.containsKey(str)) {
            return this.resolvedApis.get(str);
        }
        ApiRegistry registry = this.apiRegistry;
        // A name with no registered factory resolves to Value.DEFAULT.
        Value value = Value.DEFAULT;
        if (((Map) registry.factories).containsKey(str)) {
            Callable callable = (Callable) ((Map) registry.factories).get(str);
            try {
                value = (Value) callable.call();
            } catch (Exception e) {
                String concat = String.valueOf(str);
                if (concat.length() != 0) {
                    concat = "Failed to create API implementation: ".concat(concat);
                } else {
                    concat = new String("Failed to create API implementation: ");
                }
                // Any factory failure becomes an IllegalStateException that names the API. The
                // cause is not attached.
                throw new IllegalStateException(concat);
            }
        }

        // Other results, including DEFAULT, are not cached, so their factory runs again on the
        // next require.
        if ((value instanceof NativeFunction)) {
            this.resolvedApis.put(str, (NativeFunction) value);
        }

        return value;
    }

}
