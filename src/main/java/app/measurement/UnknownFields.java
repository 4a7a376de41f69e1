/*
 * Keeps tag and value pairs in two parallel arrays with a count, grows them as needed, and encodes
 * them in the order they were stored. store adds entries only while the set is mutable;
 * serializedSize and writeTo walk the same entries and agree on the byte count, and equals and
 * hashCode compare entries position by position.
 */
package app.measurement;

import java.util.Arrays;

/**
 * Fields that a message kept without a schema for them: each entry is a tag (field number and wire
 * type) with its value, a Long for a varint, a ByteSequence for a length-delimited field.
 */
public final class UnknownFields {
    /**
     * Shared, empty and immutable, with zero-length arrays; store on it throws, so a set that is
     * to gain entries must first be replaced by create().
     */
    public static final UnknownFields DEFAULT = new UnknownFields(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    /**
     * -1 means no size is cached; store sets it back to -1 after each change.
     */
    public int cachedSize = -1;
    /**
     * When false, store throws; DEFAULT is built with false.
     */
    public boolean mutable;

    public UnknownFields(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public static UnknownFields create() {
        // A new mutable set with room for 8 entries.
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    public final void store(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        if (this.count == this.tags.length) {
            // Doubles the arrays when they are full, with 8 as the floor so a zero-length set can
            // grow: 8 becomes 16 and 0 becomes 8.
            int capacity = Math.max(8, this.count * 2);
            this.tags = Arrays.copyOf(this.tags, capacity);
            this.objects = Arrays.copyOf(this.objects, capacity);
        }
        this.tags[this.count] = tag;
        this.objects[this.count] = value;
        this.count++;
        this.cachedSize = -1;
    }

    public final int serializedSize() {
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            // The tag is sized as unsigned, which matches the masked varint that writeTo writes.
            size += CodedOutput.uint32Size(this.tags[i]);
            if (isVarint(this.tags[i])) {
                // The cast expects a Long under wire type 0; any other object throws
                // ClassCastException.
                size += CodedOutput.uint64Size((Long) this.objects[i]);
            } else {
                int length = ((ByteSequence) this.objects[i]).size();
                // A length-delimited entry is its length varint plus its bytes: a 3-byte value
                // under tag 10 takes 1 + 1 + 3 = 5 bytes.
                size += CodedOutput.uint32Size(length) + length;
            }
        }
        return size;
    }

    public final void writeTo(OutputWriter writer) {
        for (int i = 0; i < this.count; i++) {
            // The mask stops a negative int tag from sign-extending into a 10-byte varint.
            writer.writeVarint(this.tags[i] & 0xFFFFFFFFL);
            if (isVarint(this.tags[i])) {
                writer.writeVarint((Long) this.objects[i]);
            } else {
                writer.writeBytes((ByteSequence) this.objects[i]);
            }
        }
    }

    // Wire type 0 holds a Long; the other type stored here, 2, a ByteSequence.
    private static boolean isVarint(int tag) {
        // The low 3 bits of a tag are its wire type: tag 8 is field 1 as a varint, tag 10 is field
        // 1 as length-delimited.
        return (tag & 7) == 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof UnknownFields)) {
            return false;
        }
        UnknownFields fields = (UnknownFields) other;
        if (this.count != fields.count) {
            return false;
        }
        for (int i = 0; i < this.count; i++) {
            // Entries must match in order, so the same entries stored in another order are
            // unequal; spare capacity past count is ignored.
            if (this.tags[i] != fields.tags[i] || !this.objects[i].equals(fields.objects[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 17;
        for (int i = 0; i < this.count; i++) {
            // Only the first count entries feed the hash, so spare capacity doesn't change it and
            // equal sets hash alike.
            hash = 31 * (31 * hash + this.tags[i]) + this.objects[i].hashCode();
        }
        return hash;
    }
}
