package com.obbevio.meetme;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.caspr.callback.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Meet Me game's players asked for by id (a notification's "args_first_user_id"): each one is
 * fetched as a game card through the Meet Me service and kept first in line for the game.
 */
public class MeetmePlayerRepository {

    public final IMeetmeService meetmeService;

    /** The players asked for, the latest first; a player asked for again moves to the front. */
    public final List<MeetmePlayer> firstPlayers = new ArrayList<>();

    public MeetmePlayerRepository(IMeetmeService meetmeService) {
        this.meetmeService = meetmeService;
    }

    public void createMeetmePlayer(String primaryUserId, String userId, Callback<MeetmePlayer> callback) {
        meetmeService.createMeetmePlayer(primaryUserId, userId, new Callback<MeetmePlayer>() {
            @Override
            public void onSuccess(MeetmePlayer player) {
                putFirst(player);
                callback.onSuccess(player);
            }

            @Override
            public void onError(int code) {
                callback.onError(code);
            }
        });
    }

    /** Puts player at the front of firstPlayers, once; null is ignored. */
    public void putFirst(@Nullable MeetmePlayer player) {
        if (player == null) {
            return;
        }
        for (Iterator<MeetmePlayer> it = firstPlayers.iterator(); it.hasNext(); ) {
            MeetmePlayer queued = it.next();
            if (queued.userId() != null && queued.userId().equals(player.userId())) {
                it.remove();
            }
        }
        firstPlayers.add(0, player);
    }
}
