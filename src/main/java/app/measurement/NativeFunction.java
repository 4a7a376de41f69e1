/*
 * Base for script functions written in Java: subclasses implement evaluate, the function's text
 * form is its name, and copy returns the same object, so every copy shares one property map.
 */
package app.measurement;

import java.util.List;

/**
 * A function of the runtime written in Java; its properties may hold further functions.
 */
public abstract class NativeFunction extends ObjectValue {
    public final String name;

    protected NativeFunction(String name) {
        this.name = name;
    }

    public abstract Value evaluate(ExecutionScope scope, List<Value> args);

    @Override
    public final String getString() {
        return this.name;
    }

    @Override
    public final Value copy() {
        return this;
    }
}
