package app.ads;

import common.TaskFuture;
import common.ThreadPools;

/**
 * A task that is scheduled on the shared thread pool.
 */
public abstract class DeferredTask {

  public abstract void execute();

  public TaskFuture<?> schedule() {
    return ThreadPools.executor.execute(task);
  }

  /**
   * Each call to schedule submits this same Runnable.
   */
  public final Runnable task =
      new Runnable() {
        @Override
        public void run() {
          execute();
        }
      };
}
