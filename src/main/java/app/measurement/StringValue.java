/*
 * Script string: its number is the trimmed text parsed by Double.parseDouble, and only the empty
 * string is false, so " " is true yet reads as 0.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;

public final class StringValue implements Value {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    // Blank text is 0; text that is not a number is NaN.
    @Override
    public final Double getDouble() {
        String text = this.value.trim();
        if (text.isEmpty()) {
            return 0.0;
        }
        try {
            // parseDouble also takes forms such as "1e3", "Infinity" and a trailing type suffix,
            // so "2d" gives 2.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public final Boolean toBoolean() {
        return !this.value.isEmpty();
    }

    @Override
    public final String getString() {
        return this.value;
    }

    @Override
    public final Iterator<Value> iterator() {
        return null;
    }

    @Override
    public final Value copy() {
        // Strings are immutable, so the same object serves as its copy.
        return this;
    }

    @Override
    public final Value callMethod(String name, ExecutionScope executionScope, List<Value> list) {
        throw new IllegalStateException(String.format("String has no function %s", name));
    }
}
