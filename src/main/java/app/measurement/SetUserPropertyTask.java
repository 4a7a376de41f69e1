/*
 * Deferred task that sets a user property on the service's client when run, passing the origin,
 * name, wrapped value, internal flag and the task's startTime.
 */
package app.measurement;

import java.util.Objects;
import v4.ValueWrapper;

public final class SetUserPropertyTask extends Task
{
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean setInternal;
    public final MeasurementService service;
    
    public SetUserPropertyTask(final MeasurementService service, final String origin, final String name, final Object value, final boolean setInternal) {
        super(service, true);
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.setInternal = setInternal;
    }
    
    @Override
    public final void run() {
        final MeasurementClient client = this.service.client;
        // The client is read when the task runs, not when it is built, and a null client throws
        // NullPointerException with the message "null reference".
        Objects.requireNonNull(client, "null reference");
        client.setUserProperty(this.origin, this.name, new ValueWrapper<>(this.value), this.setInternal, this.startTime);
    }
}
