/*
 * Runs a supplier between clearing and restoring the binder caller identity.
 */
package query;

import android.os.Binder;
import java.util.function.Supplier;

public final class QueryRunner {
    private QueryRunner() {
    }

    /**
     * Runs the query under this process's own identity rather than that of a binder caller.
     */
    public static <T> T run(Supplier<T> query) {
        long identity = Binder.clearCallingIdentity();
        try {
            return query.get();
        } finally {
            // Restored in finally, so an exception from the query still leaves the caller's
            // identity in place for the rest of the binder call.
            Binder.restoreCallingIdentity(identity);
        }
    }
}
