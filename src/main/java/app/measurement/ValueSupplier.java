/*
 * Supplies a value of type T on demand through getConfig.
 */
package app.measurement;

public interface ValueSupplier<T> {
    T getConfig();
}
