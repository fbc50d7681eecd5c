package com.obbevio.meetme.game.swipestack;

import android.database.DataSetObserver;

import com.obbevio.meetme.game.MeetmePlayersAdapter;

/**
 * Follows the players adapter for the swipe stack: how many players it holds and the row of the
 * top card (the first row, -1 when it holds none), and tells its listener when they change.
 */
public class PlayersAdapterHelper {

    public final MeetmePlayersAdapter adapter;
    public int itemCount;
    public int firstPosition = -1;
    public Listener listener;

    public PlayersAdapterHelper(MeetmePlayersAdapter adapter) {
        this.adapter = adapter;
        update();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                update();
                if (listener != null) {
                    listener.onChanged();
                }
            }

            @Override
            public void onInvalidated() {
                update();
                if (listener != null) {
                    listener.onInvalidated();
                }
            }
        });
    }

    public void update() {
        itemCount = adapter.getCount();
        firstPosition = itemCount > 0 ? 0 : -1;
    }

    public interface Listener {
        void onChanged();

        void onInvalidated();
    }
}
