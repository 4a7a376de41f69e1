/*
 * Script object backed by a name-to-value map: it reads as NaN, true and the fixed object text,
 * copy gives a shallow copy, and callMethod runs a property only when it holds a NativeFunction.
 */
package app.measurement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A script object: named properties, where a property that is a function can be called as a method.
 */
public class ObjectValue implements Value {
    /**
     * Subclasses such as NativeFunction keep further functions in this same map.
     */
    public final Map<String, Value> properties = new HashMap<>();

    @Override
    public final Double getDouble() {
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public String getString() {
        return "[object Object]";
    }

    @Override
    public final Iterator<Value> iterator() {
        return null;
    }

    @Override
    public Value copy() {
        ObjectValue copy = new ObjectValue();
        // Shallow: the property values are shared with the original.
        copy.properties.putAll(this.properties);
        return copy;
    }

    @Override
    public final Value callMethod(String name, ExecutionScope executionScope, List<Value> list) {
        Value property = this.properties.get(name);
        // A missing name and a property that isn't a function both fail with the same
        // not-a-function error.
        if (property instanceof NativeFunction) {
            return ((NativeFunction) property).evaluate(executionScope, list);
        }
        throw new IllegalStateException(String.format("%s is not a function", name));
    }
}
