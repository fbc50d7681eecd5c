/*
 * Posts PollScheduler.pollAction at once and pollLater 200 ms later on the shared handler, and
 * does nothing while the handler is null.
 */
package app.ads;

import android.os.Handler;

public final class PollRunner implements Runnable {
   @Override
   public final void run() {
      Handler handler = PollScheduler.handler;
      if (handler != null) {
         handler.post(PollScheduler.pollAction);
         PollScheduler.handler.postDelayed(PollScheduler.pollLater, 200L);
      }

   }
}
