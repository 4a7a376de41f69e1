package runtime;

import app.measurement.Value;
import java.util.List;

/**
 * Receives what the script logs through internal.logger; the caller supplies it.
 */
public interface LogHandler {
    /**
     * @param values the evaluated arguments of the log call
     * @param silent whether the call came through logger.silent
     * @param monitored false when the call came through logger.unmonitored
     */
    void log(List<Value> values, boolean silent, boolean monitored);
}
