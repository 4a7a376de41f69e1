/*
 * Wraps each Runnable in a TaskFuture, so the caller can wait on it or cancel it. The cached pool
 * starts threads as needed and reuses idle ones.
 */
package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on a background thread pool. */
public final class ExecutorImpl {
  public final ExecutorService pool = Executors.newCachedThreadPool();

  public TaskFuture<Void> execute(Runnable task) {
    TaskFuture<Void> future = new TaskFuture<>(task, null);
    pool.execute(future);
    return future;
  }
}
