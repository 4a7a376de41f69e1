/*
 * Script array value over a caller-supplied list of Values: it reads as text by joining its
 * elements with commas, as a number through that text, and as true whatever it holds; copy makes a
 * shallow copy of the list.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ArrayValue implements Value {
    /**
     * Held as given, not copied, so later changes the caller makes to the list show up here.
     */
    public final List<Value> values;

    public ArrayValue(List<Value> values) {
        this.values = values;
    }

    /**
     * The positions of the elements, in order.
     */
    public final Iterator<Integer> indexes() {
        // The index list is built up front: an empty array yields an empty iterator, and elements
        // added later are not reached by it.
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < this.values.size(); i++) {
            indexes.add(i);
        }
        return indexes.iterator();
    }

    /**
     * An index outside 0 to size - 1 throws from the backing list.
     */
    public final Value get(int i) {
        return this.values.get(i);
    }

    // An array reads as a number the way its text does: [] is 0, [5] is 5, [1,2] is NaN.
    @Override
    public final Double getDouble() {
        return new StringValue(getString()).getDouble();
    }

    @Override
    public final Boolean toBoolean() {
        // Every array is truthy, the empty one included.
        return Boolean.TRUE;
    }

    @Override
    public final String getString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < this.values.size(); i++) {
            if (i > 0) {
                text.append(',');
            }
            Value value = this.values.get(i);
            // Undefined elements print as empty text, so [undefined, 1] reads as ",1".
            if (!(value instanceof UndefinedValue)) {
                text.append(value.getString());
            }
        }
        return text.toString();
    }

    @Override
    public final Iterator<Value> iterator() {
        return this.values.iterator();
    }

    @Override
    public final Value copy() {
        // Shallow copy: the new array has its own list, but the element Values are shared with
        // this one.
        return new ArrayValue(new ArrayList<>(this.values));
    }

    @Override
    public final Value callMethod(String name, ExecutionScope executionScope, List<Value> list) {
        // Arrays expose no methods, so every call fails with IllegalStateException.
        throw new IllegalStateException(String.format("Array has no function %s", name));
    }
}
