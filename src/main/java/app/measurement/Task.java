/*
 * Base Runnable for service work: it keeps the service and reads the wall clock at construction,
 * so startTime marks when the task was created, not when it runs.
 */
package app.measurement;

/**
 * Work for the measurement service, stamped with the time it was created.
 */
public abstract class Task implements Runnable {
    public final MeasurementService service;
    public final long startTime;

    /**
     * Both tasks here pass true and nothing reads it, so it is not kept.
     */
    protected Task(MeasurementService service, boolean unused) {
        this.service = service;
        this.startTime = System.currentTimeMillis();
    }
}
