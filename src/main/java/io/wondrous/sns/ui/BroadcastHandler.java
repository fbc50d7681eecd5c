/*
 * Android Handler subclass that also implements VideoHandlerMessages, with a nested Listener
 * interface that declares callbacks for the broadcast lifecycle, channel join and leave, likes,
 * connection state and service binding.
 */
package io.wondrous.sns.ui;

import android.os.Handler;
import android.os.Message;

public class BroadcastHandler extends Handler implements VideoHandlerMessages {

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Throwing null raises a NullPointerException after the base Handler processing, so every
        // delivered message ends here.
        throw null;
    }

    /**
     * Most callbacks receive the triggering Message; heartbeat, connection and service callbacks
     * take no arguments.
     */
    public interface Listener {

        void broadcastReady(Message message);

        void broadcastEnded();

        void startBroadcast(Message message);

        void broadcastUpdate(Message message);

        void sendLikes(Message message);

        void heartbeat();

        void loadFail();


        void leaveChannel(Message message);

        void joinedChannel(Message message);

        void broadcastLiked(Message message);

        void connectionLost();

        void connectionInterrupted();

        void reconnected();

        void joinTimedOut(Message message);

        void showViewers();

        void onServiceConnected();

        void onServiceDisconnected();

        void onLike(Message message);

        boolean init();
    }

}
