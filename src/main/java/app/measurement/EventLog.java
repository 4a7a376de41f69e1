/*
 * Collects LoggedEvent records in an unsynchronised ArrayList, in the order they are added.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * The events that internal.eventLogger has recorded, oldest first.
 */
public final class EventLog {
    public final List<LoggedEvent> events = new ArrayList<>();
}
