/*
 * Process-wide holder that exposes SessionFlags as a Toggle through a memoized SingletonSupplier.
 * Because it implements the raw ValueSupplier, getConfig returns Object and callers must cast.
 */
package app.measurement;

import supplier.Memoizer;

public final class ValueHolder implements ValueSupplier
{
    public static final ValueHolder INSTANCE = new ValueHolder();
    public final ValueSupplier<Toggle> delegate;

    public ValueHolder() {
        this.delegate = Memoizer.memoize(new SingletonSupplier<Toggle>(new SessionFlags()));
    }

    @Override
    public final Object getConfig() {
        return delegate.getConfig();
    }
}
