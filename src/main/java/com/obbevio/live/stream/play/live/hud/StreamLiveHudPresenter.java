/*
 * Drives the live-stream overlay by turning model streams and room events into view updates, and
 * hands chat actions to a child chat presenter that the constructor builds from the same model.
 * attachView sets up the gifting UI and subscribes to applause counts, applause-sender stream
 * updates and XMPP room events. loadStreamInfo subscribes to stream details separately, so the
 * view needs both calls to get complete data. Every subscription made here is added to the base
 * class's subscriptions collection. A successful gift either hides ads, shows them, or hides them
 * until a delayed restoreAdsBanner runs; detachView cancels that pending restore.
 */
package com.obbevio.live.stream.play.live.hud;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.ApplauseItem;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.room.JoinItem;
import com.obbevio.api.v1.model.room.StreamUpdateItem;
import com.obbevio.api.v1.model.room.UserEventItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.live.StreamLiveChatPresenter;
import com.obbevio.report.ReportItem;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

public class StreamLiveHudPresenter extends MvpRxJavaPresenter<StreamLiveHudMvp.View>
    implements StreamLiveHudMvp.Presenter {

  /**
   * Chat calls such as send, keyboard changes, priority messages and item selection are forwarded
   * to this presenter.
   */
  public StreamLiveChatPresenter chatPresenter;

  public final StreamLiveHudMvp.Model model;

  /**
   * Stays null until the first gift in timed-ads mode; after that it is reused, so later gifts
   * reschedule its one runnable instead of adding more.
   */
  @Nullable
  public AdsTimeOffHandler adsTimeOffHandler;

  @Override
  public void addFriend() {
    // Sends a friend request and gives the view one fixed state value on success and a different
    // one on error, with no retry.
    Subscription subscription = model.updateFriendState(FriendRequest.ActionType.SEND)
        .subscribe(new StubSubscriber<String>() {
          @Override
          public void onNext(String result) {
            getView().updateFriendState(5);
          }

          @Override
          public void onError(Throwable e) {
            getView().updateFriendState(1);
          }
        });

    subscriptions.add(subscription);
  }

  @Override
  public void applauseClapped() {
    // The heart is drawn before the model sends the applause, so local feedback does not wait for
    // the send.
    getView().addHeart();
    model.sendApplause();
  }

  @Override
  public void attachView(@NonNull StreamLiveHudMvp.View view) {
    // The base class runs first so that the getView() calls below reach the newly attached view.
    super.attachView(view);

    getView().hideInfo();
    if (model.isGiftingEnabled()) {
      getView().showStarsCounter();
      getView().showGiftingButton();
      if (model.getGiftOnboardingPromoEnabledAndReset()) {
        getView().showGiftOnboardingPromo();
      }
    } else {
      getView().hideStarsCounter();
      getView().hideGiftingButton();
    }
    if (!model.isGiftingSoundEnabled()) {
      getView().disableGiftingSound();
    }

    Subscription subscription = model.applause()
        .subscribe(new StubSubscriber<Integer>() {
          @Override
          public void onNext(Integer count) {
            // Each emitted count goes to the view with the model's update period, the same pairing
            // that APPLAUSE room events use.
            getView().addHearts(count, model.getUpdatePeriodMillis());
          }
        });

    subscriptions.add(subscription);

    subscription = model.subscribeApplauseSender()
        .subscribe(new StubSubscriber<Stream>() {
          @Override
          public void onNext(Stream stream) {
            getView().updateHeartCount(stream.applauseCount());
          }
        });

    subscriptions.add(subscription);

    subscription = model.xmppEvents()
        .subscribe(new Action1<XmppEvent>() {
          @Override
          public void call(XmppEvent event) {
            // Each cast below depends on the event type carrying the matching item class; event
            // types not listed here are ignored.
            switch (event.type()) {
              case JOIN: {
                JoinItem joinItem = (JoinItem) event.item();
                getView().updateViewersCount(joinItem.viewersCount());
                break;
              }

              case APPLAUSE: {
                ApplauseItem item = (ApplauseItem) event.item();
                getView().addHearts(item.count(), model.getUpdatePeriodMillis());
                // The total arrives as a string and is parsed to a long, so a non-numeric total
                // throws NumberFormatException inside this callback.
                getView().updateHeartCount(Long.parseLong(item.total()));
                break;
              }

              case GIFT: {
                GiftItem item = (GiftItem) event.item();
                // When gifting is disabled, gift events are dropped entirely, including the star
                // count.
                if (model.isGiftingEnabled()) {
                  getView().showGiftReceived(item);
                  getView().updateStarsCount(item.starsCount());
                  if (model.isLottieAnimationEnabled()) {
                    getView().showLottieAnimation(item);
                  }
                }
                break;
              }
              // The stream's new state tells whether it is paused or resumed.
              case STREAM_CONTENT_UPDATE:
                if (((StreamUpdateItem) event.item()).stream().isPaused()) {
                  getView().showStreamPaused();
                } else {
                  getView().hideStreamPaused();
                }
                break;

              case STREAM_NOT_EXIST:
                // A stream that no longer exists closes the screen with animation.
                getView().finish(true);
                break;
            }
          }
        });

    subscriptions.add(subscription);
  }

  @Override
  public void broadcasterSelected() {
    // Reads the play model's current stream, so that stream and its broadcaster must be non-null
    // here.
    Stream stream = model.playModel().stream;

    User user = stream.broadcaster();

    ReportItem.Builder builder = new ReportItem.Builder();
    // Tags the report with this entry point so it can be told apart from reports started from chat
    // items.
    builder.source = "profile_miniview";
    builder.userId = user.userId();
    builder.streamId = stream.id();
    builder.displayName = user.displayName();
    ReportItem reportItem = builder.build();

    getView().navigateToMiniProfile(
        stream.broadcaster(),
        stream.id(),
        stream.broadcaster().userId(),
        reportItem
    );
  }

  @Override
  public void browseUsersSelected() {
    getView().navigateToBrowse();
  }

  @Override
  public void chatItemSelected(StreamChatItem item) {
    // The chat presenter always handles the item first; a mini-profile opens only when the payload
    // is a UserEventItem.
    chatPresenter.chatItemSelected(item);
    Object payload = item.payload;
    if ((payload instanceof UserEventItem)) {
      UserEventItem userEvent = (UserEventItem) payload;
      String streamId = this.model.playModel().stream.id();
      StreamLiveHudMvp.View view = getView();
      view.navigateToMiniProfile(userEvent.user(), streamId, model.playModel().stream.broadcaster().userId(), ReportItem.fromUserEvent(userEvent, streamId));
    }


  }

  @Override
  public void close(boolean animated) {
    getView().finish(animated);
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    // Removes the pending restore so it cannot run after the view is gone; interstitials are then
    // turned on in every ads mode.
    if (adsTimeOffHandler != null) {
      adsTimeOffHandler.handler.removeCallbacks(adsTimeOffHandler.runnable);
    }
    model.turnOnInterstitialAds();
  }

  @Override
  public void giftSentSuccess(GiftItem giftItem) {
    // The gift is recorded locally before any ads handling.
    model.sendLocalGift(giftItem);

    if (model.streamAdsAlwaysHidden()) {
      model.turnOffInterstitialAds();
      getView().hideAdsBanner();

    } else if (model.streamAdsAlwaysShown()){
      model.turnOnInterstitialAds();
      getView().showAdsBanner();

    } else {
      // Hide ads for a while after a gift, then bring them back.
      long delay = TimeUnit.MINUTES.toMillis(model.getTurnOffInterstitialDelayTime());
      model.turnOffInterstitialAds();
      getView().hideAdsBanner();

      // The first gift binds the handler to restoreAdsBanner; later gifts remove the pending run
      // and post it again, so the delay restarts from the most recent gift.
      if (adsTimeOffHandler == null) {
        adsTimeOffHandler = new AdsTimeOffHandler(this::restoreAdsBanner);
        adsTimeOffHandler.handler.postDelayed(adsTimeOffHandler.runnable, delay);
      } else {
        adsTimeOffHandler.handler.removeCallbacks(adsTimeOffHandler.runnable);
        adsTimeOffHandler.handler.postDelayed(adsTimeOffHandler.runnable, delay);
      }
    }

    // The sent gift is always shown. Unlike room GIFT events, this is not gated on
    // isGiftingEnabled and does not update the star counter.
    getView().showGiftReceived(giftItem);
    if (model.isLottieAnimationEnabled()) {
      getView().showLottieAnimation(giftItem);
    }
  }

  @Override
  public void giftsSelected() {
    // The promo is dismissed before the screen leaves for gifts.
    getView().hideGiftOnboardingPromo();
    getView().navigateToGifts(model.playModel().stream.id());
  }

  @Override
  public void initPriorityMessageState() {
    chatPresenter.initPriorityMessageState();
  }

  @Override
  public void keyboardClosed() {
    chatPresenter.keyboardClosed();
    // Info comes back when the keyboard closes, mirroring keyboardOpened, which hides it.
    getView().showInfo();
  }

  @Override
  public void keyboardOpened() {
    chatPresenter.keyboardOpened();
    getView().hideInfo();
    getView().hideGiftOnboardingPromo();
  }

  @Override
  public void loadStreamInfo() {
    Subscription subscription = model.stream()
        .subscribe(new StubSubscriber<Stream>() {

          // Each subscription has its own flag, so calling loadStreamInfo again shows info once
          // more.
          public boolean firstEmission = true;

          @Override
          public void onNext(Stream stream) {
            getView().updateViewersCount(stream.viewersCount());
            getView().updateStarsCount(stream.starsCount());

            User broadcaster = stream.broadcaster();
            getView().updateUserName(broadcaster.displayName());
            getView().updateUserPhoto(broadcaster.photoTemplateUrl());
            getView().updateHeartCount(stream.applauseCount());
            getView()
                .updateFriendState(broadcaster.primaryConnectionState());

            if (stream.isPaused()) {
              getView().showStreamPaused();
            } else {
              getView().hideStreamPaused();
            }

            // Only the first emission shows info; later updates refresh the fields without
            // reopening info that the keyboard may have hidden.
            if (firstEmission) {
              getView().showInfo();
            }
            firstEmission = false;
          }
        });

    subscriptions.add(subscription);
  }

  @Override
  public boolean priorityMessageIconClicked() {
    return chatPresenter.priorityMessageIconClicked();
  }

  @Override
  public void selectReportBroadcast() {
    getView().navigateToReportBroadcast(model.playModel().stream);
  }

  @Override
  public void sendMessage(String sanitizedMsg, String messageId) {
    chatPresenter.sendMessage(sanitizedMsg, messageId);
  }

  @Override
  public void sendPriorityMessage(String inputSanitized, String messageId) {
    chatPresenter.sendPriorityMessage(inputSanitized, messageId);
  }

  @Override
  public void userReported(String userId) {
    // The screen closes only when the reported user is this stream's broadcaster; other reports
    // leave it open.
    if (model.isBroadcaster(userId)) {
      getView().finish(false);
    }
  }

  @Override
  public void viewersSelected() {
    Stream stream = model.playModel().stream;
    getView().navigateToViewers(stream.id(), stream.broadcaster().userId());
  }

  public StreamLiveHudPresenter(final StreamLiveHudMvp.Model model) {
    this.model = model;
    chatPresenter = new StreamLiveChatPresenter(model);

    // The child presenter is registered with the base class here, right after it is created.
    addPresenter(chatPresenter);
  }

  /**
   * Runs from the delayed ads runnable and needs an attached view, which is why detachView removes
   * the pending callback.
   */
  public final void restoreAdsBanner() {
    model.turnOnInterstitialAds();
    getView().showAdsBanner();
  }
}
