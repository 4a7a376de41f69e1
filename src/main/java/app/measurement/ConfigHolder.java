package app.measurement;

import supplier.Memoizer;

public final class ConfigHolder implements ValueSupplier<SessionSettings>
{
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final ValueSupplier<SessionSettings> delegate;

    public ConfigHolder() {
        PixieFlags flags = new PixieFlags();
        SingletonSupplier supplier = new SingletonSupplier(flags);
        ValueSupplier delegate = Memoizer.memoize(supplier);
        this.delegate = delegate;
    }

    public static boolean isConfigEnabled() {
        SessionSettings config = INSTANCE.getConfig();
        return config.getEnabled();
    }

    @Override
    public final SessionSettings getConfig() {
        return delegate.getConfig();
    }
}
