/*
 * Task that passes one analytics event to the service's client when run. All event fields are
 * captured in the constructor and handed unchanged to logEvent.
 */
package app.measurement;

import android.os.Bundle;

import java.util.Objects;

public final class LogEventTask extends Task {
    public final MeasurementService service;
    public final String eventName;
    public final String eventOrigin;
    public final Bundle eventParams;
    public final boolean isPersonal;
    public final boolean isRealtime;
    public final Long timestamp;

    @Override
    public final void run() {
        // Without an explicit timestamp, the task's inherited startTime is used.
        long timestamp = this.timestamp == null ? this.startTime : this.timestamp.longValue();
        MeasurementClient client = this.service.client;
        // If the service has no client at run time, this throws NullPointerException and the event
        // is not logged.
        Objects.requireNonNull(client, "null reference");
        client.logEvent(this.eventName, this.eventOrigin, this.eventParams, this.isPersonal, this.isRealtime, timestamp);
    }

    public LogEventTask(MeasurementService service, Long timestamp, String eventName, String eventOrigin, Bundle bundle, boolean isPersonal, boolean isRealtime) {
        super(service, true);
        this.service = service;
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.eventOrigin = eventOrigin;
        this.eventParams = bundle;
        this.isPersonal = isPersonal;
        this.isRealtime = isRealtime;
    }
}
