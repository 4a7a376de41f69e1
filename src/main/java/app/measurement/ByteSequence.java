/*
 * Immutable byte container: the constructor clones the input array, so the caller's later changes
 * never reach it, and equality and hashing compare contents rather than identity.
 */
package app.measurement;

import java.util.Arrays;
import java.util.Iterator;

/**
 * An immutable sequence of bytes.
 */
public final class ByteSequence implements Iterable<Byte> {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public final int size() {
        return this.bytes.length;
    }

    public final byte byteAt(int index) {
        // An index outside 0 to size - 1 throws ArrayIndexOutOfBoundsException.
        return this.bytes[index];
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Iterator<Byte> iterator() {
        return new ByteIterator(this);
    }

    @Override
    public final boolean equals(Object other) {
        // Two sequences built from different arrays with the same bytes are equal, and hashCode
        // agrees, so they work as map keys.
        return other instanceof ByteSequence && Arrays.equals(this.bytes, ((ByteSequence) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
