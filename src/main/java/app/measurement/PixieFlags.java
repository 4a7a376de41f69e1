/*
 * Session settings backed by two boolean flags that are defined once in the static initializer,
 * both defaulting to true, while getEnabled is fixed at true.
 */
package app.measurement;

public final class PixieFlags implements SessionSettings {
  public static final Flag<Boolean> eesFlag;
  public static final Flag<Boolean> fixArrayFlag;

  @Override
  public final boolean getEnabled() {
    return true;
  }

  @Override
  public final boolean isSessionEnabled() {
    return eesFlag.getValue().booleanValue();
  }

  @Override
  public final boolean isSecondaryFlagEnabled() {
    return fixArrayFlag.getValue().booleanValue();
  }

  static {
    // The flags are created when the class loads, so the getters never read unset fields.
    FlagFactory factory =
        new FlagFactory(PackageUtils.forPackage("com.google.android.gms.measurement"));
    eesFlag = factory.defineBoolean("measurement.module.pixie.ees", true);
    fixArrayFlag = factory.defineBoolean("measurement.module.pixie.fix_array", true);
  }
}
