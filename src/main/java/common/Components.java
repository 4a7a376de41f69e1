package common;

/** Shared helper objects. */
public final class Components {
  public static final Components instance = new Components();

  public final DpConverter dpConverter = new DpConverter();
}
