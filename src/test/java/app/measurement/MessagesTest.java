/*
 * Tests the message support code: the unknown-field store and its schema's sizing, writing,
 * merging and immutability; SessionConfig defaults and its dynamicMethod operations; and read-only
 * byte and string iterators. Sizes are worked out by hand in wire-format bytes (tag varint, value
 * varint or length plus bytes) and compared with what the code reports.
 */
package app.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import enums.EnumNumbers;
import java.util.Arrays;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import org.junit.Test;

public class MessagesTest {
    private final ConfigSerializer schema = new ConfigSerializer();

    /**
     * Copies a ByteSequence by iterating its elements, which come back as boxed Byte values.
     */
    private static byte[] bytes(ByteSequence sequence) {
        byte[] out = new byte[sequence.size()];
        int i = 0;
        for (Object b : sequence) {
            out[i++] = (Byte) b;
        }
        return out;
    }

    @Test
    public void unknownFieldsStoreSizeAndWrite() {
        UnknownFields fields = (UnknownFields) this.schema.newEmpty();
        // Field 1 as varint 150 takes tag 1 byte plus value 2 bytes (150 needs 8 bits, so two
        // 7-bit groups), giving 3 bytes.
        this.schema.addVarint(fields, 1, 150);
        fields.store(2 << 3 | 2, new ByteSequence(new byte[] {1, 2}));
        for (int i = 0; i < 8; i++) {
            this.schema.addVarint(fields, 3, 0);
        }
        // One varint, one length-delimited entry and eight varints give ten stored entries.
        assertEquals(10, fields.count);
        // 2 << 3 | 2 is tag 18 (1 byte), plus length 1 byte and 2 data bytes, giving 4. Each
        // field-3 zero is tag 1 byte plus value 1 byte, and eight of them give 16. The total is 3
        // + 4 + 16 = 23.
        assertEquals(3 + 4 + 8 * 2, this.schema.getLength(fields));

        SessionConfig message = new SessionConfig();
        this.schema.setUnknownFields(message, fields);
        // getStatus reports 23, the same number as the serialized length of the unknown fields.
        assertEquals(23, message.getStatus());
        byte[] written = bytes(message.getBytes());
        // 8 is field 1 varint. 0x96 0x01 is 150: the low seven bits give 22, and 1 × 128 gives
        // 128. 0x12 is field 2 length-delimited with length 2 and bytes 1, 2. 24 is field 3 varint
        // with value 0.
        assertArrayEquals(new byte[] {8, (byte) 0x96, 1, 0x12, 2, 1, 2, 24, 0}, Arrays.copyOf(written, 9));
        assertEquals(23, written.length);

        // After makeImmutable, the message keeps the same unknown-fields object, and storing into
        // it throws.
        this.schema.makeImmutable(message);
        assertSame(fields, this.schema.getUnknownFields(message));
        // DEFAULT refuses stores too, so the shared empty instance cannot be changed.
        assertThrows(UnsupportedOperationException.class, () -> fields.store(8, 1L));
        assertThrows(UnsupportedOperationException.class, () -> UnknownFields.DEFAULT.store(8, 1L));
    }

    @Test
    public void mergeAppendsRightSide() {
        UnknownFields left = UnknownFields.create();
        left.store(8, 1L);
        // Merging with DEFAULT or with an empty store gives back the left object itself and
        // allocates nothing.
        assertSame(left, this.schema.mergeFrom(left, UnknownFields.DEFAULT));
        assertSame(left, this.schema.mergeFrom(left, UnknownFields.create()));
        UnknownFields right = UnknownFields.create();
        right.store(16, 2L);
        // Merging with a non-empty right side gives a new store, left's entries followed by
        // right's, and left keeps its single entry.
        UnknownFields merged = (UnknownFields) this.schema.mergeFrom(left, right);
        UnknownFields expected = UnknownFields.create();
        expected.store(8, 1L);
        expected.store(16, 2L);
        assertEquals(expected, merged);
        assertFalse(expected.equals(left));
        assertEquals(1, left.count);
    }

    @Test
    public void messageSetSizeCountsEachItem() {
        UnknownFields fields = UnknownFields.create();
        fields.store(5 << 3 | 2, new ByteSequence(new byte[3]));
        fields.store(300 << 3 | 2, new ByteSequence(new byte[200]));
        // Group start and end, type id tag and number, message tag, length and bytes.
        int first = 1 + 1 + 1 + 1 + 1 + 3 + 1;
        // With the order start, type id tag, type id, message tag, length, bytes, end: field 5
        // gives 9 bytes and field 300 gives 209. Both 300 and the length 200 need two varint
        // bytes, so the total is 218.
        int second = 1 + 1 + 2 + 1 + 2 + 200 + 1;
        assertEquals(first + second, this.schema.getSerializedSize(fields));
        // Computing the size also stores it in cachedSize.
        assertEquals(first + second, fields.cachedSize);
        fields.store(5 << 3 | 2, new ByteSequence(new byte[3]));
        // After another field-5 item, the size becomes 227, so the earlier cached 218 is not
        // reused.
        assertEquals(2 * first + second, this.schema.getSerializedSize(fields));
    }

    @Test
    public void sessionConfigDefaultsAndRuntimeAnswers() {
        SessionConfig config = SessionConfig.getDefaultInstance();
        assertEquals("", config.getSessionId());
        assertEquals(0, config.getItemCount());
        assertTrue(config.getItemsList().isEmpty());
        assertFalse(config.isEnabledFlag() || config.hasEnabled() || config.hasSessionId() || config.hasMode());
        // Unset fields read as empty or zero with no presence flags set, while the mode value
        // reads as 1.
        assertEquals(1, config.getModeValue());
        assertEquals(2, EnumNumbers.resolve(2));
        // resolve returns a known number unchanged and maps 3 to 0.
        assertEquals(0, EnumNumbers.resolve(3));
        assertEquals(0, config.getStatus());

        // dynamicMethod dispatches on its first argument: 1 gives byte 1, 2 gives null, 3 gives
        // MessageInfo, 4 a new message, 5 a builder, 6 the default instance.
        assertEquals((byte) 1, config.dynamicMethod(1, null, null));
        assertNull(config.dynamicMethod(2, null, null));
        MessageInfo info = (MessageInfo) config.dynamicMethod(3, null, null);
        assertSame(config, info.defaultInstance);
        // The MessageInfo built by operation 3 points back at the default instance and holds
        // ModeFilter.INSTANCE at objects[2].
        assertSame(ModeFilter.INSTANCE, info.objects[2]);
        Object created = config.dynamicMethod(4, null, null);
        assertTrue(created instanceof SessionConfig);
        assertNotSame(config, created);
        // A message created by operation 4 is a distinct instance whose getSource is the default.
        assertTrue(config.dynamicMethod(5, null, null) instanceof SessionConfigBuilder);
        assertSame(config, config.dynamicMethod(6, null, null));
        assertSame(config, ((SessionConfig) created).getSource());

        SessionConfig withFields = new SessionConfig();
        withFields.unknownFields = UnknownFields.create();
        withFields.unknownFields.store(8, 7L);
        // getSecondary gives a builder whose message carries an equal but separate copy of the
        // unknown fields.
        SessionConfigBuilder builder = (SessionConfigBuilder) withFields.getSecondary();
        assertEquals(withFields.unknownFields, builder.message.unknownFields);
        assertNotSame(withFields.unknownFields, builder.message.unknownFields);

        assertEquals(0, new CoreSettings().getSize());
        assertEquals("", new CoreSettings(null).getLabel());
    }

    @Test
    public void iteratorsReadAndRefuseChanges() {
        ByteIterator bytes = new ByteIterator(new ByteSequence(new byte[] {7, 9}));
        assertEquals(7, bytes.nextByte());
        // next() returns the same byte as nextByte, boxed.
        assertEquals((byte) 9, bytes.next());
        assertFalse(bytes.hasNext());
        // Past the end, nextByte throws NoSuchElementException, and remove is never supported.
        assertThrows(NoSuchElementException.class, bytes::nextByte);
        assertThrows(UnsupportedOperationException.class, bytes::remove);

        // Starting at index 1, next gives "b" and moves the index to 2.
        ListIterator<String> strings = new StringList(Arrays.asList("a", "b", "c")).listIterator(1);
        assertEquals("b", strings.next());
        assertEquals(2, strings.nextIndex());
        // previous moves back over "b", leaving index 1, so previousIndex is 0.
        assertEquals("b", strings.previous());
        assertEquals(0, strings.previousIndex());
        assertThrows(UnsupportedOperationException.class, () -> strings.set("x"));
        assertThrows(UnsupportedOperationException.class, () -> strings.add("x"));
        assertThrows(UnsupportedOperationException.class, strings::remove);
        // A start index of 2 on a one-element list is out of range.
        assertThrows(IndexOutOfBoundsException.class, () -> new StringList(Arrays.asList("a")).listIterator(2));
    }
}
