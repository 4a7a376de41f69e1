/*
 * With no equals defined, two keys that have equal defaults are still separate settings.
 */
package common;

/** A setting's key, with the value it has unless the config holds another. */
public final class ConfigKey<T> {
  public final T defaultValue;

  public ConfigKey(T defaultValue) {
    this.defaultValue = defaultValue;
  }
}
