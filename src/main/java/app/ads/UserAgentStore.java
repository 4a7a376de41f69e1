package app.ads;

/** Holds the user agent. */
public final class UserAgentStore {
  /**
   * Static field, null until assigned.
   */
  public static UserAgentStore instance;

  public String userAgent;
}
