/*
 * Runs the viewer-side profile card. loadUser shows loading, subscribes to the model's play load
 * and maps each StreamerProfile onto view updates. Friend actions send the request through the
 * model and change the button state at once, without waiting for the request to finish. The menu
 * and report actions only bounce back to view methods. Every subscription goes into the inherited
 * subscriptions collection.
 */
package com.obbevio.live.stream.profile.live;

import com.obbevio.R;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.User;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.profile.StreamerProfile;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class StreamPlayProfilePresenter
        extends MvpRxJavaPresenter<StreamPlayProfileMvp.View>
        implements StreamPlayProfileMvp.Presenter
{
  public final StreamPlayProfileMvp.Model model;

  public final boolean showTopTalent;

  public StreamPlayProfilePresenter(boolean showTopTalent, StreamPlayProfileMvp.Model model)
  {
    this.model = model;
    this.showTopTalent = showTopTalent;
  }

  @Override
  public void acceptFriend()
  {
    Subscription s = model
            .updateFriendState(FriendRequest.ActionType.ACCEPT)
            .subscribe(new StubSubscriber<>());

    subscriptions.add(s);
    // The button switches to state 3 immediately. The state does not depend on whether the accept
    // request succeeds.
    getView().updateFriendStatus(3);
  }

  @Override
  public void addFriend()
  {
    Subscription s = model
            .updateFriendState(FriendRequest.ActionType.SEND)
            .subscribe(new StubSubscriber<>());

    subscriptions.add(s);

    // The button switches to state 5 immediately after the send request is subscribed.
    getView().updateFriendStatus(5);
  }

  @Override
  public void ignoreFriend()
  {
    Subscription s = model
            .updateFriendState(FriendRequest.ActionType.REJECT)
            .subscribe(new StubSubscriber<>());

    subscriptions.add(s);

    // Rejecting hides the friend button rather than setting a new state.
    getView().hideFriendButton();
  }

  @Override
  public void loadUser()
  {
    getView().showLoading();

    Subscription s = model.loadPlayUser().subscribe(new StubSubscriber()
    {
      @Override
      public void onError(Throwable throwable)
      {
        // A load failure shows a generic error and then closes the card through the view's finish.
        getView().showError(ErrorMessage.ofResource(R.string.error_generic));
        getView().finish();
      }

      @Override
      public void onNext(Object data)
      {
        // Because the model uses combineLatest, onNext can run more than once. Each run reapplies
        // every field to the view.
        StreamerProfile streamerProfile = (StreamerProfile)data;

        getView().hideLoading();

        User user = streamerProfile.user;

        getView().updateUserName(user.displayName());

        getView().updateUserPhoto(user.photoTemplateUrl());

        getView().updateStreamsCount(streamerProfile.streamsCount);

        // The badge appears only when both this presenter's setting and the user's own flag are
        // true.
        getView().updateTopTalent(showTopTalent && user.isTopTalent());

        // Negative counts are clamped to zero. For example, -1 shows 0, while 12 shows 12.
        int friendsCount =
                user.friendCount() > -1 ? user.friendCount() : 0;

        getView().updateFriendsCount(friendsCount);

        getView().updateApplauseCount(streamerProfile.applauseCount);

        getView().updateViewersCount(streamerProfile.viewersCount);

        // The live indicator depends only on whether the model found a live first stream.
        if (streamerProfile.liveStreamId != null) {
          getView().showLive();
        } else {
          getView().hideLive();
        }
        if (streamerProfile.isOwnProfile)
        {
          getView().hideReportButton();
          getView().hideFriendButton();
        }
        else
        {
          getView().showReportButton();

          int friendStatus = user.primaryConnectionState();
          // Connection states 0 and 2 hide the friend button. Any other state shows the button
          // with that state; for example, state 3 shows it with state 3.
          if (friendStatus != 0 && friendStatus != 2)
          {
            getView().showFriendButton();
            getView().updateFriendStatus(friendStatus);
          }
          else
          {
            getView().hideFriendButton();
          }
        }
      }
    });

    subscriptions.add(s);
  }

  @Override
  public void onMenuClicked()
  {
    getView().showMenuOptions();
  }

  @Override
  public void reportUser()
  {
    getView().navigateToReportUser();
  }
}
