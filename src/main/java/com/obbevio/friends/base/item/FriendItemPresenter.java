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
     * Builds the broadcast intent from the interactor's context, app specifics and origin instead
     * of calling a method on the interactor. The broadcast id extra and the source are set.
     */
    @Override
    public void showBroadcasting(String broadcastId) {
        ShowBroadcastInteractor interactor = broadcastInteractor;
        LiveBroadcastIntentBuilder builder = new LiveBroadcastIntentBuilder(interactor.context, interactor.appSpecifics);
        builder.intent.putExtra("broadcast_id", broadcastId);
        builder.setSource(interactor.origin);
        Intent intent = builder.build();
        // Launches from the interactor's context, so the new screen belongs to that context's
        // task.
        interactor.context.startActivity(intent);
    }

}
