/*
 * Shares one client with running tasks; volatile makes a client set on one thread visible to tasks
 * on other threads.
 */
package app.measurement;

/**
 * The service that tasks run for; the caller sets its client before the tasks run.
 */
public final class MeasurementService {
    public volatile MeasurementClient client;
}
