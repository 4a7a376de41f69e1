/*
 * Checks that DeferredTask.schedule runs the subclass's execute on a thread other than the
 * caller's and returns a future to wait on.
 */
package app.ads;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
  /**
   * Written on the pool thread and read on the test thread, so it is volatile to make the write
   * visible after get() returns.
   */
  private volatile Thread ranOn;

  @Test
  public void scheduleRunsExecuteOnThePool() throws Exception {
    DeferredTask task =
        new DeferredTask() {
          @Override
          public void execute() {
            ranOn = Thread.currentThread();
          }
        };

    // Blocks until execute finishes; if it takes longer than ten seconds, get throws
    // TimeoutException and the test fails.
    task.schedule().get(10, TimeUnit.SECONDS);

    assertTrue(ranOn != null);
    // The recorded thread must differ from the JUnit thread.
    assertNotSame(Thread.currentThread(), ranOn);
  }
}
