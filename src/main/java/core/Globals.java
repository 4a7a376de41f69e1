/*
 * The default clock reads System.currentTimeMillis; a replacement is used by every later reader of
 * instance.
 */
package core;

/** The ad code's shared objects, created once with the program. */
public final class Globals {
  public static final Globals instance = new Globals();

  /** Tells the current time; replaceable so that a caller can supply its own. */
  public Clock clock = System::currentTimeMillis;
}
