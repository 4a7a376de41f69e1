/*
 * Names a package; instances come only from forPackage, which stores the name as given without any
 * check.
 */
package app.measurement;

/**
 * The package whose flags a FlagFactory defines.
 */
public final class PackageUtils {
    public final String packageName;

    private PackageUtils(String packageName) {
        this.packageName = packageName;
    }

    public static PackageUtils forPackage(String packageName) {
        return new PackageUtils(packageName);
    }
}
