/*
 * Pairs a single-thread executor on an unbounded queue, which runs work one at a time in
 * submission order, with an empty pending deque and no active task.
 */
package app.ads;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialTaskExecutor {
   public final ThreadPoolExecutor executor;
   public final ArrayDeque pending;
   public BaseTask activeTask;

   public SerialTaskExecutor() {
      this.pending = new ArrayDeque();
      this.activeTask = null;
      LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
      // With core and maximum sizes both 1, the one-second keep-alive ends the thread only if
      // core-thread timeout is enabled.
      this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
   }
}
