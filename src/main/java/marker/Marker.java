package marker;

/**
 * Tells constructor overloads apart; it carries nothing.
 */
public final class Marker {
}
