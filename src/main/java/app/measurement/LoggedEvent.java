/*
 * Record of one event: its name, time and parameters; the map is kept as given, so the caller's
 * later changes show through.
 */
package app.measurement;

import java.util.Map;

public final class LoggedEvent {
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public LoggedEvent(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }
}
