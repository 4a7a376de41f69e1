/*
 * Gives each builder a fresh message, asked from the default instance through dynamicMethod with
 * NEW_INSTANCE, so its edits go to that message and not to the default.
 */
package app.measurement;

/**
 * Builds a message of type M, starting from a new instance.
 */
public abstract class LiteBuilder<M extends LiteMessage<M, B>, B extends LiteBuilder<M, B>> extends ConfigBase<M, B> {
    @SuppressWarnings("unchecked")
    protected LiteBuilder(M defaultInstance) {
        super((M) defaultInstance.dynamicMethod(LiteMessage.NEW_INSTANCE, null, null));
    }
}
