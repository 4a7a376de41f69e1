/*
 * Each key is one shared instance, and Config finds values by that identity, so code must read and
 * write through these constants rather than through new keys with the same default.
 */
package common;

/** The settings the ad code reads. */
public final class ConfigKeys {
  public static final ConfigKey<Boolean> SPLIT_SCREEN_DETECTION_ENABLED = new ConfigKey<>(true);

  /** Asks the activity for its multi-window mode instead of comparing sizes. */
  public static final ConfigKey<Boolean> USE_MULTI_WINDOW_MODE = new ConfigKey<>(false);

  /** Pixels of size difference allowed per density step. */
  public static final ConfigKey<Integer> SPLIT_SCREEN_PIXEL_TOLERANCE = new ConfigKey<>(10);
}
