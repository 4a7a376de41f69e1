/*
 * Process-wide SessionSettings holder: a PixieFlags instance is wrapped in SingletonSupplier and
 * passed through Memoizer.memoize, and getConfig forwards to that wrapper.
 */
package app.measurement;

import supplier.Memoizer;

public final class ConfigHolder implements ValueSupplier<SessionSettings>
{
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final ValueSupplier<SessionSettings> delegate;

    public ConfigHolder() {
        this.delegate = Memoizer.memoize(new SingletonSupplier<SessionSettings>(new PixieFlags()));
    }

    /**
     * Static shortcut that reads getEnabled through the shared INSTANCE.
     */
    public static boolean isConfigEnabled() {
        return INSTANCE.getConfig().getEnabled();
    }

    @Override
    public final SessionSettings getConfig() {
        return delegate.getConfig();
    }
}
