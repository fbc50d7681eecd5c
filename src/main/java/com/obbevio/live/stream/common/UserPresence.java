package com.obbevio.live.stream.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener when the user leaves the device (the screen goes off) and comes back to it
 * (the device is unlocked), through a PresenceReceiver that the owner registers for those
 * broadcasts.
 */
public class UserPresence {

  public interface Listener {
    void onUserLeft();

    void onUserPresent();
  }

  public final Context context;
  public final Listener listener;
  public PresenceReceiver receiver;

  public UserPresence(Context context, Listener listener) {
    this.context = context;
    this.listener = listener;
  }

  public static class PresenceReceiver extends BroadcastReceiver {
    public final Listener listener;

    public PresenceReceiver(Listener listener) {
      this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (Intent.ACTION_USER_PRESENT.equals(action)) {
        listener.onUserPresent();
      } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
        listener.onUserLeft();
      }
    }
  }
}
