/*
 * Implements the unknown-field schema hooks over UnknownFields and attaches them to LiteMessage
 * instances through their unknownFields field. Entries are kept in parallel tags and objects
 * arrays of length count. Varints are stored under the field number shifted left by three, so the
 * low wire-type bits are zero. Merging concatenates two sets into a new one. The message-set size
 * hook sums each entry as a wrapped item.
 */
package app.measurement;

import java.util.Arrays;

public final class ConfigSerializer extends FieldSetSchema {

    @Override
    public final void addVarint(Object object, int fieldNumber, long value) {
        UnknownFields fields = (UnknownFields)object;
        Long boxed = value;
        // Example: field 5 is stored under tag 40.
        fields.store(fieldNumber << 3, boxed);
    }

    @Override
    public final Object mergeFrom(Object object, Object other) {
        UnknownFields empty = UnknownFields.DEFAULT;
        UnknownFields second = (UnknownFields)other;
        // If the second set is empty, the first is returned untouched and no copy is made.
        if (second.equals(empty)) {
            return object;
        }
        UnknownFields first = (UnknownFields)object;
        // Entries of the first set come first. With counts 2 and 3 the result holds 5, and the
        // second set's entries sit at indexes 2 to 4.
        int total = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, total);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] objects = Arrays.copyOf(first.objects, total);
        System.arraycopy(second.objects, 0, objects, first.count, second.count);
        return new UnknownFields(total, tags, objects, true);
    }

    /**
     * Clears the mutable flag on the unknown-field set the message currently holds.
     */
    @Override
    public final void makeImmutable(Object object) {
        ((LiteMessage)object).unknownFields.mutable = false;
    }

    @Override
    public final int getLength(Object object) {
        return ((UnknownFields)object).serializedSize();
    }

    @Override
    public final Object getUnknownFields(Object object) {
        return ((LiteMessage)object).unknownFields;
    }

    @Override
    public final Object newEmpty() {
        return UnknownFields.create();
    }

    @Override
    public final void setUnknownFields(Object object, Object fields) {
        UnknownFields unknownFields = (UnknownFields)fields;
        ((LiteMessage)object).unknownFields = unknownFields;
    }

    @Override
    public final void writeTo(Object object, OutputWriter writer) {
        ((UnknownFields)object).writeTo(writer);
    }

    // Size of every entry written as a message-set item (tags 8, 16 and 24), cached after the first call.
    @Override
    public final int getSerializedSize(Object object) {
        UnknownFields fields = (UnknownFields)object;
        int size = fields.cachedSize;
        // -1 marks a size that has not been computed yet. The result is written back, so later
        // calls skip the loop.
        if (size == -1) {
            size = 0;
            for (int i = 0; i < fields.count; i++) {
                int tag = fields.tags[i];
                // Every stored value must be a ByteSequence here, or the cast throws
                // ClassCastException.
                ByteSequence value = (ByteSequence)fields.objects[i];
                int itemTagSize = CodedOutput.uint32Size(8);
                int length = value.size();
                int typeIdTagSize = CodedOutput.uint32Size(16);
                // The item tag is counted twice, once for the group's start marker and once for
                // its end marker. The type id is the entry's field number.
                int header = CodedOutput.uint32Size(tag >>> 3) + typeIdTagSize + (itemTagSize + itemTagSize);
                int messageTagSize = CodedOutput.uint32Size(24);
                // Example: tag 80 (field 10) with a five-byte value adds 4 header bytes, 1 for tag
                // 24, 1 for the length and 5 of data, 11 in total.
                size += CodedOutput.uint32Size(length) + length + messageTagSize + header;
            }
            fields.cachedSize = size;
        }
        return size;
    }
}
