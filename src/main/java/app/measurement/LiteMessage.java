/*
 * Base for lite messages whose content here is their unknown-field set: getBytes encodes it,
 * getStatus sizes it, and getSecondary copies it into a new builder. Default instances live in a
 * static map keyed by class, which getSource reads, so a class that never registered gets null.
 * Builders come from dynamicMethod with NEW_BUILDER, and LiteBuilder gets its message through
 * NEW_INSTANCE.
 */
package app.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A message of the lite protocol-buffer runtime. It answers the runtime through dynamicMethod; with no
 * schema for its fields here, what it serialises is its unknown fields.
 */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteBuilder<M, B>> implements ConfigSource {
    public static final int NEW_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;

    /**
     * ConcurrentHashMap lets registration and lookup run on different threads without extra
     * locking; registering a class twice keeps the later instance.
     */
    private static final Map<Class<?>, LiteMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /**
     * Starts as the shared immutable DEFAULT, where store throws, so code that adds fields must
     * first replace it, as getSecondary does.
     */
    public UnknownFields unknownFields = UnknownFields.DEFAULT;

    /**
     * Answers the runtime: 1 the initialization check, 3 the message info, 4 a new instance, 5 a new
     * builder, 6 the default instance.
     */
    public abstract Object dynamicMethod(int method, Object input, Object extra);

    public static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    @Override
    public final ConfigSource getSource() {
        return defaultInstances.get(getClass());
    }

    @Override
    public final ByteSequence getBytes() {
        OutputWriter writer = new OutputWriter();
        this.unknownFields.writeTo(writer);
        // An empty field set gives an empty sequence.
        return writer.toBytes();
    }

    @Override
    public final int getStatus() {
        // Equals the number of bytes getBytes produces, since serializedSize and writeTo walk the
        // same entries.
        return this.unknownFields.serializedSize();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final B getPrimary() {
        return (B) dynamicMethod(NEW_BUILDER, null, null);
    }

    /**
     * A new builder that starts from this message's unknown fields.
     */
    @Override
    public final B getSecondary() {
        B builder = getPrimary();
        // The builder's message gets its own mutable set, made by create and filled from this
        // message's fields, instead of sharing this message's set.
        builder.message.unknownFields = (UnknownFields) new ConfigSerializer().mergeFrom(UnknownFields.create(), this.unknownFields);
        return builder;
    }
}
