/*
 * Drives the live summary view: it turns user actions into model calls and pushes loaded stream
 * data to the view. loadSummary shows a loading state and subscribes to the model's combined
 * summary. On success it fills every field of the view; on failure it shows an error and closes
 * the stream. The friend actions send a request through the model and update the view at once,
 * without waiting for the reply. Every subscription goes into the inherited subscriptions
 * collection.
 */
package com.obbevio.live.stream.play.live.summary;

import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

public class StreamLiveSummaryPresenter extends MvpRxJavaPresenter<StreamLiveSummaryMvp.View> implements StreamLiveSummaryMvp.Presenter {

    public final StreamLiveSummaryMvp.Model model;

    public StreamLiveSummaryPresenter(StreamLiveSummaryMvp.Model model) {
        this.model = model;
    }

    @Override
    public void sendMessage() {
        getView().showConversations(model.broadcasterId());
    }

    @Override
    public void acceptFriend() {
        // The StubSubscriber takes the reply, and the view is updated straight away. The code 3 is
        // passed to the friend button as is.
        subscriptions.add(model.updateFriendState(FriendRequest.ActionType.ACCEPT)
                .subscribe(new StubSubscriber<>()));
        getView().updateFriendStatus(3);
    }

    @Override
    public void addFriend() {
        // Sending a request sets code 5 on the button, again before the reply arrives.
        subscriptions.add(model.updateFriendState(FriendRequest.ActionType.SEND)
                .subscribe(new StubSubscriber<>()));
        getView().updateFriendStatus(5);
    }

    @Override
    public void closeSelected() {
        getView().closeStream();
    }

    @Override
    public void ignoreFriend() {
        // Rejecting hides the friend button instead of setting a status code.
        subscriptions.add(model.updateFriendState(FriendRequest.ActionType.REJECT)
                .subscribe(new StubSubscriber<>()));
        getView().hideFriendButton();
    }

    @Override
    public void loadSummary() {
        // The loading state is shown before subscribing, so it covers the whole wait for all three
        // queries.
        getView().showLoading();
        subscriptions.add( model.loadSummary2().subscribe(new StubSubscriber<StreamLiveSummaryInfo>() {
            @Override
            public void onError(Throwable t) {
                // hideLoading runs in both onError and onNext, so the loading view is removed
                // whether the load ends with an item or an error. On error the view also closes
                // the stream instead of leaving an empty summary.
                super.onError(t);
                getView().hideLoading();
                getView().showError();
                getView().closeStream();
            }

            @Override
            public void onNext(StreamLiveSummaryInfo viewModel) {
                final Stream stream = viewModel.stream;

                getView().hideLoading();
                getView().showUser(stream.broadcaster());
                // The stream's photo template URL is handed to the view as the broadcaster photo.
                getView().showBroadcasterPhoto(stream.photoTemplateUrl());
                getView().showDuration(stream.duration());
                getView().showApplauseCount(stream.applauseCount());
                getView().showViewersCount(stream.viewersCount());
                getView().showFriendsCount(viewModel.friendsCount);
                getView().showBroadcastsCount(viewModel.broadcastsCount);
            }
        }));
    }

}
