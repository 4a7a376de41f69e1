/*
 * Holds values in a concurrent map keyed by ConfigKey. ConfigKey defines no equals, so keys match
 * by identity and only the same constant finds its stored value.
 */
package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Setting values by key; a key that holds no value gives its default. */
public final class Config {
  public final Map<ConfigKey<?>, Object> values = new ConcurrentHashMap<>();

  @SuppressWarnings("unchecked")
  public <T> T get(ConfigKey<T> key) {
    Object value = values.get(key);
    // ConcurrentHashMap holds no null values, so null here always means the key is absent.
    return value != null ? (T) value : key.defaultValue;
  }
}
