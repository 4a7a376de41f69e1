/*
 * Collects varints and length-prefixed bytes in memory and returns the result as a ByteSequence.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;

/**
 * Collects a protocol-buffer encoding.
 */
public final class OutputWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public final void writeVarint(long value) {
        // Writes 7 bits per byte, low bits first, setting the high bit while more follow: 300
        // becomes 0xAC then 0x02, and a negative long takes 10 bytes because the unsigned shift
        // runs through all 64 bits.
        while ((value & ~0x7FL) != 0) {
            this.out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        this.out.write((int) value);
    }

    /**
     * The length as a varint, then the bytes.
     */
    public final void writeBytes(ByteSequence bytes) {
        writeVarint(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            this.out.write(bytes.byteAt(i));
        }
    }

    public final ByteSequence toBytes() {
        // The buffer is copied, so later writes don't change a sequence already returned.
        return new ByteSequence(this.out.toByteArray());
    }
}
