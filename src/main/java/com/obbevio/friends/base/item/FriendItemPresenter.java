package com.obbevio.friends.base.item;

import android.content.Intent;

import com.obbevio.base.user.presenter.UserItemNameCityPresenter;
import com.obbevio.browse.grid.item.ShowBroadcastInteractor;
import com.obbevio.browse.grid.item.ShowMessagingInteractor;
import com.obbevio.browse.grid.item.ShowProfileInteractor;

import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;

public class FriendItemPresenter extends UserItemNameCityPresenter implements FriendItemMvp.Presenter {

    public final ShowProfileInteractor profileInteractor;
    public final ShowMessagingInteractor messagingInteractor;
    public final ShowBroadcastInteractor broadcastInteractor;

    public FriendItemPresenter(
        boolean showCityState,
        FriendItemMvp.View view,
        ShowProfileInteractor profileInteractor,
        ShowMessagingInteractor messagingInteractor,
        ShowBroadcastInteractor broadcastInteractor) {
        super(showCityState, view);

        this.profileInteractor = profileInteractor;
        this.messagingInteractor = messagingInteractor;
        this.broadcastInteractor = broadcastInteractor;
    }

    @Override
    public void showProfile(String userId) {
        profileInteractor.show(userId);
    }

    @Override
    public void showMessaging(String userId) {
        messagingInteractor.show(userId);
    }

    /**
     * Builds the broadcast intent from the interactor's activity, config and source instead of
     * calling a method on the interactor. Defaults are applied first, then the broadcast id extra
     * and the source are set.
     */
    @Override
    public void showBroadcasting(String broadcastId) {
        ShowBroadcastInteractor interactor = broadcastInteractor;
        LiveBroadcastIntentBuilder builder = new LiveBroadcastIntentBuilder(interactor.activity, interactor.config);
        builder.applyDefaults();
        builder.intent.putExtra("broadcast_id", broadcastId);
        builder.setSource(interactor.source);
        Intent intent = builder.build();
        // Launches from the interactor's activity, so the new screen belongs to that activity's
        // task.
        interactor.activity.startActivity(intent);
    }

}
