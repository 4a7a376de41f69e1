/*
 * get gives null once the task ends, because ExecutorImpl passes null as the result.
 */
package common;

import java.util.concurrent.FutureTask;

/** The pending result of a task handed to {@link ExecutorImpl}. */
public final class TaskFuture<V> extends FutureTask<V> {
  public TaskFuture(Runnable task, V result) {
    super(task, result);
  }
}
