/*
 * Holds one shared map from API name to the factory that produces its Value; a plain HashMap, so
 * concurrent callers must coordinate.
 */
package api;

import app.measurement.Value;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The APIs that require can create: each name maps to the factory that the caller registers for it.
 */
public final class ApiRegistry {
    public final Map<String, Callable<? extends Value>> factories = new HashMap<>();
}
