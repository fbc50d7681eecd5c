package app.realtime;

import android.os.Handler;

import com.obbevio.socketio.data.ChatStateEventData;
import com.obbevio.socketio.data.EventData;

import events.EventRouter;

import java.util.ArrayList;

/**
 * Handles message_user_state events. Each event is posted to the handler instead of being
 * processed on the caller's thread.
 */
public final class UserStateProcessor extends EventProcessor
{

  /**
   * Bound to the looper of the thread that constructs this processor.
   */
  public final Handler handler = new Handler();
  /** Once the wait after start is over, the states seen so far are dropped as stale. */
  public final Runnable timeoutTask = () -> this.stateCache.evictAll();
  public final androidx.collection.LruCache stateCache = new androidx.collection.LruCache(1024);
  public final ArrayList<KeyedCallback> pendingTimers = new ArrayList<>();


  public UserStateProcessor()
  {
    super("message_user_state");
  }


  @Override
  public final void stop()
  {
    handler.removeCallbacks(timeoutTask);
  }

  @Override
  public final void start()
  {
    // Runs two seconds after start; stop removes it if it has not run yet.
    handler.postDelayed(timeoutTask, 2000);
  }

  @Override
  public final void handleEvent(EventData eventData, EventRouter bus)
  {
    final ChatStateEventData chatEvent = (ChatStateEventData)eventData;
    handler.post(() -> {
      // The user's latest state is kept, and the callbacks waiting on that user start.
      stateCache.put(chatEvent.userId(), chatEvent.state());
      dispatch(chatEvent.userId());
    });
  }

  public final void dispatch(final String key)
  {
    // Starts every pending callback with an equal key, duplicates included. A null key throws
    // NullPointerException.
    for (KeyedCallback cb : pendingTimers) {
      if (key.equals(cb.key)) {
        cb.start();
      }
    }
  }
}
