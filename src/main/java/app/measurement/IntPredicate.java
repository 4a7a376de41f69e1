/*
 * Single-method test on an int mode, implemented by ModeFilter.
 */
package app.measurement;

public interface IntPredicate {
    boolean accepts(final int mode);
}
