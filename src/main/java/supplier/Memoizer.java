/*
 * memoize wraps a ValueSupplier in double-checked locking, so delegate runs at most once even when
 * several threads make the first call together.
 */
package supplier;

import app.measurement.ValueSupplier;

public final class Memoizer {
    private Memoizer() {
    }

    /**
     * A supplier that asks delegate once, on its first use, and then always gives that value.
     */
    public static <T> ValueSupplier<T> memoize(final ValueSupplier<T> delegate) {
        return new ValueSupplier<T>() {
            // volatile makes value visible to any thread that sees initialized as true, since
            // value is written first.
            private volatile boolean initialized;
            private T value;

            @Override
            public T getConfig() {
                if (!this.initialized) {
                    synchronized (this) {
                        if (!this.initialized) {
                            this.value = delegate.getConfig();
                            // Set only after value is stored, so if delegate throws, the flag
                            // stays false and the next call tries again. A null result is kept
                            // too, because the flag, not the value, marks completion.
                            this.initialized = true;
                        }
                    }
                }
                return this.value;
            }
        };
    }
}
