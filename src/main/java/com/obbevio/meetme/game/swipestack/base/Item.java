package com.obbevio.meetme.game.swipestack.base;

import android.text.TextUtils;

import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.meetme.game.swipestack.PlayersDataSource;

/**
 * One player's card in the swipe stack: its place from the top (0) and the transform the stack
 * last gave it.
 */
public class Item {

    public final PlayersDataSource dataSource;
    public final MeetmePlayer player;
    public int position;
    public Transform transform;

    public Item(PlayersDataSource dataSource, int position, MeetmePlayer player) {
        this.dataSource = dataSource;
        this.position = position;
        this.player = player;
    }

    /**
     * The player's numeric user id, as the players adapter gives it for the card's row; -1 without
     * one.
     */
    public long getId() {
        return player != null && !TextUtils.isEmpty(player.userId()) ? Long.parseLong(player.userId()) : -1;
    }

    /** Starts a new transform of the given operation. */
    public void setOperation(Transform.Operation operation) {
        transform = new Transform(operation);
    }

    public Transform getTransform() {
        return transform;
    }
}
