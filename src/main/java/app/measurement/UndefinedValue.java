/*
 * The undefined script value: it reads as NaN, false and the text "undefined", every instance
 * equals every other, and copy returns the shared UNDEFINED.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements Value {
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any UndefinedValue matches, so DEFAULT and UNDEFINED compare equal though they are
        // distinct objects.
        if (other instanceof UndefinedValue) {
            return true;
        }
        return false;
    }

    @Override
    public final Double getDouble() {
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final String getString() {
        return "undefined";
    }

    @Override
    public final Iterator<Value> iterator() {
        return null;
    }

    @Override
    public final Value copy() {
        // Gives the shared UNDEFINED rather than this object, so a copy of DEFAULT is no longer
        // the same object as DEFAULT.
        return Value.UNDEFINED;
    }

    @Override
    public final Value callMethod(String name, ExecutionScope executionScope, List<Value> list) {
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }
}
