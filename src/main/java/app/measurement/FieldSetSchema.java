/*
 * Abstract operations on a message's unknown-field set, which are passed as Object so each
 * subclass can use its own set type; a subclass supplies every step from making an empty set to
 * sizing and writing it.
 */
package app.measurement;

/**
 * How a message's unknown fields are created, filled, merged, sized and written.
 */
public abstract class FieldSetSchema {
    public abstract void addVarint(Object fields, int fieldNumber, long value);

    public abstract Object mergeFrom(Object fields, Object other);

    public abstract void makeImmutable(Object message);

    public abstract int getLength(Object fields);

    public abstract Object getUnknownFields(Object message);

    public abstract Object newEmpty();

    public abstract void setUnknownFields(Object message, Object fields);

    public abstract void writeTo(Object fields, OutputWriter writer);

    public abstract int getSerializedSize(Object fields);
}
