/*
 * Stateless predicate, shared through INSTANCE, that accepts only modes 1 and 2.
 */
package app.measurement;

public final class ModeFilter implements IntPredicate {
    public static final IntPredicate INSTANCE = new ModeFilter();
    
    @Override
    public final boolean accepts(final int mode) {
        return mode == 1 || mode == 2;
    }
}
