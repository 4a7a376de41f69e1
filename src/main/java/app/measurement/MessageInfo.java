/*
 * Plain holder handed to the runtime; the objects array is stored without copying, so changes to
 * it afterwards show through.
 */
package app.measurement;

/**
 * What a message gives the runtime to describe its fields: its default instance, the encoded field
 * description and the objects that description refers to. They are kept as given.
 */
public final class MessageInfo {
    public final LiteMessage<?, ?> defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(LiteMessage<?, ?> defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
