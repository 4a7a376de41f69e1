/*
 * Callback interface for two measurement actions: logging an event with its flags and time, and
 * setting a user property from a wrapped value.
 */
package app.measurement;

import android.os.Bundle;
import v4.ValueWrapper;

/**
 * Receives the measurement calls; the caller supplies it.
 */
public interface MeasurementClient {
    void logEvent(String name, String origin, Bundle params, boolean isPersonal, boolean isRealtime, long timestamp);

    void setUserProperty(String origin, String name, ValueWrapper<Object> value, boolean setInternal, long timestamp);
}
