/*
 * Computes how many bytes a varint encoding of a value takes, without writing it.
 */
package app.measurement;

/**
 * Sizes of protocol-buffer varint encodings.
 */
public final class CodedOutput {
    private CodedOutput() {
    }

    /**
     * Bytes that the varint of value, read as unsigned, takes.
     */
    public static int uint32Size(int value) {
        // The mask keeps the int unsigned, so -1 counts as 4294967295 and takes 5 bytes instead of
        // 10.
        return uint64Size(value & 0xFFFFFFFFL);
    }

    public static int uint64Size(long value) {
        int size = 1;
        // Each extra byte carries 7 more bits: 300 has bits above the low 7, so it takes 2 bytes.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
