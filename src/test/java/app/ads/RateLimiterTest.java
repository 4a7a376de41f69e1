/*
 * Checks RateLimiter against a clock under the test's control: the first call passes, and later
 * calls pass only once the interval has passed since the last call that passed.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.Clock;
import core.Globals;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {
  /**
   * Saves the real clock, because Globals.instance is shared and this test replaces its clock.
   */
  private final Clock systemClock = Globals.instance.clock;
  private long now;

  @After
  public void restoreClock() {
    // Restores the clock so that later tests see system time again.
    Globals.instance.clock = systemClock;
  }

  @Test
  public void firstCallPassesThenWaitsTheIntervalFromTheLastPass() {
    // The lambda reads the field on each call, so changing now moves the clock without setting it
    // up again.
    Globals.instance.clock = () -> now;
    RateLimiter limiter = new RateLimiter(1000);

    now = 5000;
    assertTrue(limiter.tryAcquire());
    // 5999 is 999 ms after the pass at 5000, one short of the 1000 ms interval.
    now = 5999;
    assertFalse(limiter.tryAcquire());
    // Exactly 1000 ms later passes, so an elapsed time equal to the interval is enough.
    now = 6000;
    assertTrue(limiter.tryAcquire());
  }
}
