/*
 * Presenter that builds the viewer data source when attached, using the model's repo, stream id
 * and scheduler. It refreshes that source and hands it to the view. On detach it clears the view's
 * source and cancels loading. The model is typed as the abstract Model, but every use casts it to
 * StreamViewersTaggedModel, so any other subclass fails with ClassCastException. The four
 * loading-state calls forward straight to the view.
 */
package com.obbevio.live.stream.viewers;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.User;
import com.obbevio.datasource.RxDataSource;
import com.obbevio.rx.MvpRxJavaPresenter;

public class StreamViewersPresenter extends MvpRxJavaPresenter<StreamViewersMvp.View>
        implements StreamViewersMvp.Presenter {

    public final StreamViewersMvp.Model model;

    public RxDataSource<User> viewers;

    public StreamViewersPresenter(StreamViewersMvp.Model model) {
        this.model = model;
    }

    @Override
    public void attachView(@NonNull StreamViewersMvp.View view) {
        super.attachView(view);

        StreamViewersTaggedModel model = (StreamViewersTaggedModel) this.model;
        // A new data source is created on every attach and replaces the previous reference.
        viewers = model.viewersRepo.viewers(model.streamId, model.scheduler);
        // Refresh comes before handing the source to the view, so loading is already under way
        // when the list connects.
        viewers.refresh();

        getView().showViewers(viewers);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getView().showViewers(null);
        // Stops any page request still running, since the view no longer reads this source.
        viewers.cancelLoading();
    }

    @Override
    public void viewerSelected(User user) {
        StreamViewersMvp.View view = getView();
        StreamViewersTaggedModel m = (StreamViewersTaggedModel) model;
        // The owner flag compares the current user with the stream owner and picks which profile
        // dialog opens. Coin count and worth are passed as 0 and 0L. currentUserId must not be
        // null.
        view.navigateToMiniProfile(user, m.currentUserId.equals(m.ownerId), 0, 0L);
    }

    @Override
    public void friendRequest(String userId) {
        ((StreamViewersTaggedModel) model).friendsRepo.sendFriendRequest(userId);
    }

    @Override
    public void friendRequestAccept(User user) {
        ((StreamViewersTaggedModel) model)
                .friendsRepo.acceptFriendRequest(user.userId(), user.primaryConnectionId());
    }

    @Override
    public void friendRequestReject(User user) {
        ((StreamViewersTaggedModel) model)
                .friendsRepo.rejectFriendRequest(user.userId(), user.primaryConnectionId());
    }

    @Override
    public void showContent() {
        getView().showContent();
    }

    @Override
    public void showContentEmpty() {
        getView().showContentEmpty();
    }

    @Override
    public void showLoading() {
        getView().showLoading();
    }

    @Override
    public void showLoadingError() {
        getView().showLoadingError();
    }

}
