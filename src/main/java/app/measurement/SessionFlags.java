/*
 * Defines three boolean session flags, each defaulting to true, and keeps only the first as the
 * Toggle value. The other two are defined but not stored in a field.
 */
package app.measurement;

public final class SessionFlags implements Toggle {
    public static final Flag<Boolean> checkOnResetAndEnable2;

    static {
        FlagFactory factory = new FlagFactory(PackageUtils.forPackage("com.google.android.gms.measurement"));
        checkOnResetAndEnable2 = factory.defineBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
        factory.defineBoolean("measurement.client.sessions.check_on_startup", true);
        factory.defineBoolean("measurement.client.sessions.start_session_before_view_screen", true);
    }

    @Override
    public final boolean isEnabled() {
        // Unboxes the flag's value from getValue on every call.
        return checkOnResetAndEnable2.getValue().booleanValue();
    }

    @Override
    public final boolean isEnabledByDefault() {
        return true;
    }
}
