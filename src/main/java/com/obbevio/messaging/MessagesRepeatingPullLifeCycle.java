package com.obbevio.messaging;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.util.ConnectivityReceiver;
import com.obbevio.util.RepeatingHandlerRunnable;

/**
 * Runs a repeating runnable while the fragment is started and the network is connected
 */
public class MessagesRepeatingPullLifeCycle extends FragmentLifeCycleStub {

  public final String primaryUserId;
  public final Context context;
  public final NetworkManager networkManager;
  public final String sessionId;
  public final IMessagesService messagesService;
  public final int pullIntervalSeconds;
  public final IntentFilter connectivityFilter =
      new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

  public MessageRepeatingHandlerRunnable repeatingRunnable;
  public ConnectivityReceiver connectivityReceiver;

  public boolean connected;

  /** The other user of the conversation: each pull fetches the latest messages with them. */
  public String conversationUserId;

  /** How many of the latest messages a pull asks for (getLatestMessages' token). */
  public int callback = 20;

  /** True while the fragment is started; a pull posted before onStop does nothing after it. */
  public boolean active;

  /**
   * The context and user id are captured once, at construction, from the fragment.
   */
  public MessagesRepeatingPullLifeCycle(
      TaggedAuthFragment fragment,
      NetworkManager networkManager,
      IMessagesService messagesService,
      String sessionId,
      int pullIntervalSeconds) {
    super(fragment);
    this.context = fragment.getContext();
    this.networkManager = networkManager;
    this.messagesService = messagesService;
    this.primaryUserId = fragment.getPrimaryUserId();
    this.sessionId = sessionId;
    this.pullIntervalSeconds = pullIntervalSeconds;
    connectivityReceiver = new MessageConnectivityReceiver(networkManager);
    repeatingRunnable = new MessageRepeatingHandlerRunnable(fragment.handler());
  }

  @Override
  public void onStart() {
    super.onStart();
    active = true;

    // The state is sampled before the receiver is registered, so the receiver only reacts to later
    // changes away from it.
    connected = networkManager.isConnected();
    // Registered here and unregistered in onStop. The two calls must stay paired, or unregister
    // throws or the receiver leaks.
    context.registerReceiver(connectivityReceiver, connectivityFilter);
    // Only start the repeating runnable if connected
    if (connected) {
      // The poll interval is the configured pull interval, in milliseconds.
      repeatingRunnable.delayMillis = pullIntervalSeconds * 1000L;
      // The running flag stops a second post from starting two overlapping polling chains.
      if (!repeatingRunnable.running) {
        repeatingRunnable.running = true;
        repeatingRunnable.handler.post(repeatingRunnable);
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    active = false;

    context.unregisterReceiver(connectivityReceiver);
    // Clearing the flag and removing queued callbacks together stops the chain and lets a later
    // start post again.
    repeatingRunnable.running = false;
    repeatingRunnable.handler.removeCallbacks(repeatingRunnable);
  }

  public final class MessageRepeatingHandlerRunnable
      extends RepeatingHandlerRunnable {
    public MessageRepeatingHandlerRunnable(Handler handler) {
      super(handler);
    }

    /** The life cycle whose conversation this runnable pulls. */
    public MessagesRepeatingPullLifeCycle lifeCycle() {
      return MessagesRepeatingPullLifeCycle.this;
    }

  }

  /**
   * Starts or stops the repeating runnable when connectivity changes
   */
  public final class MessageConnectivityReceiver
      extends ConnectivityReceiver {

    public MessageConnectivityReceiver(NetworkManager networkManager) {
      super(networkManager);
    }

    @Override public void connectivityChanged(boolean connected) {
      // This acts only on a real transition, so repeated broadcasts with the same state do
      // nothing.
      if (connected != MessagesRepeatingPullLifeCycle.this.connected) {
        MessagesRepeatingPullLifeCycle.this.connected = connected;
        if (connected) {
          repeatingRunnable.delayMillis = pullIntervalSeconds * 1000L;
          if (!repeatingRunnable.running) {
            repeatingRunnable.running = true;
            repeatingRunnable.handler.post(repeatingRunnable);
          }
        } else {
          repeatingRunnable.running = false;
          repeatingRunnable.handler.removeCallbacks(repeatingRunnable);
        }
      }
    }
  }
}
