package app.ads;

import common.ExecutorImpl;
import common.TaskFuture;
import common.ThreadPools;

/**
 * A task that is scheduled on the shared thread pool.
 */
public abstract class DeferredTask {

  public abstract void execute();

  public TaskFuture<?> schedule() {
    // Throws ClassCastException if the shared executor is not an ExecutorImpl.
    return ((ExecutorImpl) ThreadPools.executor).execute(task);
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
