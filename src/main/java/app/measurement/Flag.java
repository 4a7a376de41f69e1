/*
 * Caches a flag's parsed value for each change generation: getValue reads the global source, and
 * it rereads and reparses only when the shared counter no longer matches the one recorded at the
 * last read.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * A flag read from Gservices under its name, or its default when Gservices has no value for it or
 * cannot be read. The value read is kept until Gservices reports a change.
 */
public final class Flag<T> {
    /**
     * Bumped by ChangeObserver whenever Gservices changes.
     */
    public static final AtomicInteger changeCounter = new AtomicInteger();

    public final String name;
    public final T defaultValue;
    private final Function<String, T> parser;
    private T value;
    /**
     * Starts at -1 so the first read always goes to the source, since the counter starts at 0.
     */
    private int readAt = -1;

    public Flag(String name, T defaultValue, Function<String, T> parser) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

    /**
     * Synchronized so value and readAt change together and two threads never see a value paired
     * with the wrong generation.
     */
    public final synchronized T getValue() {
        GservicesSource source = GservicesLoader.instance;
        if (source == null) {
            // With no source set, nothing is cached, so a later call still reads once a source
            // exists.
            return this.defaultValue;
        }
        int counter = changeCounter.get();
        if (this.readAt != counter) {
            String text = source.getString(this.name);
            // A missing value gives the default without parsing; if the parser throws, readAt
            // stays old and the next call tries again.
            this.value = text == null ? this.defaultValue : this.parser.apply(text);
            this.readAt = counter;
        }
        return this.value;
    }
}
