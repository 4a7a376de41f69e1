/*
 * Lets a call through only when at least minIntervalMs has passed since the last allowed call,
 * reading the global clock under a lock so concurrent callers share one timestamp.
 */
package app.ads;

import core.Globals;

public final class RateLimiter {
  public long minIntervalMs;
  public long lastAllowedTime;

  public final Object lock = new Object();

  public RateLimiter(long minIntervalMs) {
    this.minIntervalMs = minIntervalMs;
    lastAllowedTime = Long.MIN_VALUE;
  }

  public final boolean tryAcquire() {
    synchronized (lock) {
      long now = Globals.instance.clock.now();
      long nextAllowedTime = lastAllowedTime + minIntervalMs;
      if (nextAllowedTime > now) {
        return false;
      }
      lastAllowedTime = now;
      return true;
    }
  }
}
