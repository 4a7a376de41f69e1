/*
 * Binder-capable callback that takes a named event with its origin, parameters and timestamp, and
 * reports an int code.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

public interface EventHandler extends IInterface {
    void onEvent(String name, String origin, Bundle params, long timestamp);

    int getCode();
}
