/*
 * Holds a settings message's two fields and one shared default instance; the class offers no
 * setters, so its reads give 0 and the empty label.
 */
package app.measurement;

/**
 * The message that CoreSettings reads: a size and a label, 0 and "" by default.
 */
public final class CoreSettingsMessage {
    /**
     * Created once when the class loads and shared by all callers.
     */
    private static final CoreSettingsMessage DEFAULT_INSTANCE = new CoreSettingsMessage();
    private int size;
    private String label = "";

    public static CoreSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getLabel() {
        return this.label;
    }
}
