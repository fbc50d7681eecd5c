/*
 * Creates a realtime manager while any activity is resumed and stops it once none is. Resume and
 * pause callbacks adjust a counter. When the count rises from zero, two experiment flags are read
 * once per login, but only for a logged-in TaggedActivity. If either flag is on, any pending
 * disconnect is cancelled and a manager is created if none exists. When the count falls to zero,
 * the manager is stopped after a 5000 ms delay. A logout broadcast stops it at once and clears the
 * flags so they are read again.
 */
package com.obbevio.messaging;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obbevio.activity.TaggedActivity;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.socketio.RealtimeManager;
import com.obbevio.socketio.RealtimeManagerFactory;

public class SocketIoLifeCycle implements Application.ActivityLifecycleCallbacks {
  /**
   * The no-argument Handler binds to the constructing thread's Looper, so the delayed disconnect
   * runs on that thread.
   */
  public final Handler handler = new Handler();
  public final Runnable disconnectRunnable = new Runnable() {
    @Override
    public void run() {
      // The manager may already be null here, for example after a logout stopped it before this
      // delayed run.
      if (realtimeManager != null) {
        realtimeManager.stop();
        realtimeManager = null;
      }
    }
  };

  public final Context context;
  public final RealtimeManagerFactory realtimeManagerFactory;
  public final AuthenticationManager authenticationManager;
  public final ExperimentsManager experimentsManager;
  public final BroadcastReceiver logoutReceiver;

  /**
   * Counts resumed minus paused activities. Only crossing zero, in either direction, triggers any
   * action.
   */
  public int activeActivityCount;
  public RealtimeManager realtimeManager;

  /**
   * A null value means the flag has not been read since construction or the last logout. It is
   * read on the next rise from zero.
   */
  @Nullable
  public Boolean socketIoConversationEnabled;
  @Nullable
  public Boolean typingNotificationEnabled;

  public SocketIoLifeCycle(
      Context context,
      RealtimeManagerFactory realtimeManagerFactory,
      AuthenticationManager authenticationManager,
      ExperimentsManager experimentsManager) {
    this.context = context;
    this.realtimeManagerFactory = realtimeManagerFactory;
    this.authenticationManager = authenticationManager;
    this.experimentsManager = experimentsManager;

    IntentFilter intentFilter = new IntentFilter("com.obbevio.logout");
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
    logoutReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // The manager is stopped at once here, without the disconnect delay.
        if (realtimeManager != null) {
          realtimeManager.stop();
          realtimeManager = null;
        }

        // Clearing both flags forces a fresh experiment read, which may be for a different user,
        // on the next rise from zero.
        socketIoConversationEnabled = null;
        typingNotificationEnabled = null;
      }
    };

    localBroadcastManager.registerReceiver(logoutReceiver, intentFilter);
  }


  public void adjustActivityCount(Activity activity, int amount) {
    if (amount == 0) {
      return;
    }

    boolean wasActive = activeActivityCount > 0;
    activeActivityCount = activeActivityCount + amount;
    boolean isActive = activeActivityCount > 0;
    // Only transitions act. For example, going from 1 to 2 does nothing, 1 to 0 schedules the
    // disconnect, and 0 to 1 reconnects.
    if (wasActive != isActive) {
      if (!isActive) {
        // The delay lets a quick pause then resume, such as switching between activities (1 to 0
        // to 1), cancel the disconnect before it runs.
        handler.postDelayed(disconnectRunnable, 5000);
      } else {
        // For a non-TaggedActivity or a logged-out user, the flags stay null. Null is not TRUE, so
        // no manager is created.
        if ((socketIoConversationEnabled == null || typingNotificationEnabled == null)
            && activity instanceof TaggedActivity
            && authenticationManager.isLoggedIn()) {
          socketIoConversationEnabled =
              Experiments.USE_SOCKETIO_CONVERSATION_V2.isOnObj(experimentsManager);
          typingNotificationEnabled =
              Experiments.TYPING_NOTIFICATION_RECEIVE.isOnObj(experimentsManager);
        }

        // If both flags are off, the pending disconnect is not cancelled and still runs.
        if (Boolean.TRUE.equals(socketIoConversationEnabled)
            || Boolean.TRUE.equals(typingNotificationEnabled)) {
          handler.removeCallbacks(disconnectRunnable);
          // This reuses a manager that a cancelled disconnect left running.
          if (realtimeManager == null) {
            realtimeManager = realtimeManagerFactory.createManager();
          }
        }
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    adjustActivityCount(activity, 1);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    adjustActivityCount(activity, -1);
  }

  /**
   * Only resume and pause change the count; this callback and the remaining ones do nothing.
   */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }
}
