/*
 * Lookup that Flag uses to fetch a flag's raw text by key.
 */
package app.measurement;

public interface GservicesSource {
    /**
     * The value Gservices holds for key, or null.
     */
    String getString(String key);
}
