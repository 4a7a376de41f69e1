/*
 * Creates Flag objects for a package; boolean flags parse with Boolean.valueOf, so any text but
 * "true", in any case, reads as false.
 */
package app.measurement;

/**
 * Defines the flags of one package.
 */
public final class FlagFactory {
    public final PackageUtils packageUtils;

    public FlagFactory(PackageUtils packageUtils) {
        this.packageUtils = packageUtils;
    }

    public final Flag<Boolean> defineBoolean(String name, boolean defaultValue) {
        return new Flag<>(name, defaultValue, Boolean::valueOf);
    }
}
