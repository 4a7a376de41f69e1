/*
 * Created once with the class, so every caller shares one cached pool.
 */
package common;

/** The shared executor that background work runs on. */
public final class ThreadPools {
  public static final ExecutorImpl executor = new ExecutorImpl();
}
