/*
 * Wraps the value an early exit carries and forwards every Value operation to it, so code that
 * reads the signal sees the carried value as a number, truth value, text or iterator.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;

/**
 * Leaves a block early (a return, break or continue), carrying the value it leaves with.
 */
public final class ControlSignal implements Value {
    public final Value value;

    public ControlSignal(Value value) {
        this.value = value;
    }

    @Override
    public final Double getDouble() {
        return this.value.getDouble();
    }

    @Override
    public final Boolean toBoolean() {
        return this.value.toBoolean();
    }

    @Override
    public final String getString() {
        return this.value.getString();
    }

    @Override
    public final Iterator<Value> iterator() {
        return this.value.iterator();
    }

    @Override
    public final Value copy() {
        // Returns itself rather than a copy, so the same signal object travels on unchanged.
        return this;
    }

    @Override
    public final Value callMethod(String name, ExecutionScope executionScope, List<Value> list) {
        // Method calls go straight to the carried value, which decides whether the name exists.
        return this.value.callMethod(name, executionScope, list);
    }
}
