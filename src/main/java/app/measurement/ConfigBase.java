/*
 * Self-typed generic base that keeps the message object S reads from, stored as given.
 */
package app.measurement;

/**
 * Holds the message that S reads its values from.
 */
public abstract class ConfigBase<M, S extends ConfigBase<M, S>> {
    public final M message;

    protected ConfigBase(M message) {
        this.message = message;
    }
}
