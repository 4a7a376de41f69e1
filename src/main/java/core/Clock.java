package core;

/** A source of the current time. */
public interface Clock {
  /** The current time in milliseconds. */
  long now();
}
