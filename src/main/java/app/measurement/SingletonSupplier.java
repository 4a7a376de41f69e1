/*
 * ValueSupplier that returns the instance fixed at construction on every call; a null instance is
 * returned as is.
 */
package app.measurement;

/**
 * Supplies the one instance it was given.
 */
public final class SingletonSupplier<T> implements ValueSupplier<T> {
    public final T instance;

    public SingletonSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public final T getConfig() {
        return this.instance;
    }
}
