/*
 * Walks a ByteSequence from front to back, one byte per call.
 */
package app.measurement;

import java.util.NoSuchElementException;

public final class ByteIterator extends AbstractByteIterator {
    public int position;
    public final ByteSequence source;
    /**
     * The size is read once at construction, so later size changes in the source are not seen.
     */
    public final int limit;

    public ByteIterator(ByteSequence source) {
        this.position = 0;
        this.source = source;
        this.limit = source.size();
    }

    @Override
    public final byte nextByte() {
        int position = this.position;
        // Example: a three-byte source returns bytes 0, 1 and 2, and the fourth call throws
        // NoSuchElementException.
        if (position >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = position + 1;
        return this.source.byteAt(position);
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }
}
