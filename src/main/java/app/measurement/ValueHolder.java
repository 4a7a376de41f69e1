package app.measurement;

import supplier.Memoizer;

public final class ValueHolder implements ValueSupplier
{
    public static final ValueHolder INSTANCE = new ValueHolder();
    public final ValueSupplier<Toggle> delegate;

    public ValueHolder() {
        SessionFlags factory = new SessionFlags();
        SingletonSupplier supplier = new SingletonSupplier<>(factory);
        ValueSupplier<Toggle> delegate = Memoizer.memoize(supplier);
        this.delegate = delegate;
    }

    @Override
    public final Object getConfig() {
        return (Toggle) delegate.getConfig();
    }
}
