/*
 * One-shot observer: on its first notification it unregisters from AppState.stateObservable.
 * Unless the value is Boolean.TRUE, it then starts a ConnectTask for its ConnectionManager on a
 * new thread.
 */
package app.ads;

import android.content.Context;

import app.core.AppHelper;

import java.util.Observable;
import java.util.Observer;

public final class ConnectionObserver implements Observer {
   public final ConnectionManager owner;

   public ConnectionObserver(ConnectionManager owner) {
      this.owner = owner;
   }

   @Override
   public final void update(Observable observable, Object value) {
      AppState.stateObservable.deleteObserver(this);
      boolean isTrue;
      if (Boolean.TRUE.equals(value)) {
         isTrue = true;
      } else {
         isTrue = false;
      }

      // Null, FALSE and any non-Boolean value all count as not true. Nothing starts if the helper
      // or its context is null.
      if (!isTrue) {
         ConnectionManager manager = this.owner;
         AppHelper helper = manager.appHelper;
         if (helper != null) {
            Context context = (Context)helper.extra;
            if (context != null) {
               // The task is stored on the manager before its thread starts.
               manager.connectTask = new ConnectTask(manager);
               (new Thread(manager.connectTask)).start();
               return;
            }
         }
      }

   }
}
