/*
 * Base for iterators that yield primitive bytes: subclasses supply nextByte and hasNext, and the
 * generic next boxes that byte, so the raw Iterator API still works.
 */
package app.measurement;

import java.util.Iterator;

/**
 * Iterator over byte values.
 *
 * @see Iterator
 */
public abstract class AbstractByteIterator implements Iterator {
    /**
     * Returns the next byte in the iteration.
     * @return the next byte in the iteration
     */
    public abstract byte nextByte();

    /**
     * Boxes the result of nextByte into a Byte.
     */
    @Override
    public final Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        // Iteration is read-only, so every removal fails.
        throw new UnsupportedOperationException();
    }
}
