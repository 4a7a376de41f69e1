/*
 * Script number wrapping a boxed double: its truth is false only for 0 and NaN, and being
 * immutable it serves as its own copy.
 */
package app.measurement;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public final class NumberValue implements Value {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }

    @Override
    public final Double getDouble() {
        return this.value;
    }

    @Override
    public final Boolean toBoolean() {
        // -0.0 == 0.0 holds, so negative zero is false as well.
        return !this.value.isNaN() && this.value != 0.0;
    }

    // Whole numbers print without a fraction, as the script writes them.
    @Override
    public final String getString() {
        double d = this.value;
        // The rint test picks whole numbers, and below 1e21 BigDecimal prints them in full: 3.0
        // gives "3" and -0.0 gives "0". Fractions, NaN and infinities go to Double.toString, e.g.
        // 0.5 gives "0.5".
        if (d == Math.rint(d) && Math.abs(d) < 1e21) {
            return new BigDecimal(d).toPlainString();
        }
        return Double.toString(d);
    }

    @Override
    public final Iterator<Value> iterator() {
        // Numbers cannot be iterated, so callers get null.
        return null;
    }

    @Override
    public final Value copy() {
        return this;
    }

    @Override
    public final Value callMethod(String name, ExecutionScope executionScope, List<Value> list) {
        throw new IllegalStateException(String.format("Number has no function %s", name));
    }
}
