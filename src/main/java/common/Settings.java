/*
 * The one shared instance holds the Config in which ConfigKeys values are looked up.
 */
package common;

/** The ad code's settings. */
public final class Settings {
  public static final Settings instance = new Settings();

  public final Config config = new Config();
}
