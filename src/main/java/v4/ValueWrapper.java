/*
 * Holds one public, immutable value of any type for callers that pass it around.
 */
package v4;

/**
 * Carries a value of any type across the client interface.
 */
public final class ValueWrapper<T> {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
