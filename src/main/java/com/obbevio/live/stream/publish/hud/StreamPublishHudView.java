/*
 * Shows the on-screen controls and live counters over a broadcaster's own stream. It binds its
 * child views on attach, sends taps on the broadcaster info and viewer count to the presenter, and
 * applies the presenter's updates to hearts, gifts, stars, chat and dialogs. Chat calls go to a
 * StreamChatView that is built during attach and shares this view's presenter, cast to the chat
 * presenter type. The public collaborator fields must be filled in before the view is attached,
 * because attach and the callbacks use them directly. Attach binds views and starts loading stream
 * info; detach closes open dialogs and unbinds.
 */
package com.obbevio.live.stream.publish.hud;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.chat.StreamChatMvp;
import com.obbevio.live.stream.chat.StreamChatView;
import com.obbevio.live.stream.chat.StreamChatViewListener;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.common.KeyboardCloseTouchListener;
import com.obbevio.live.stream.common.OnStreamCloseListener;
import com.obbevio.live.stream.common.OnStreamSwitchCameraListener;
import com.obbevio.live.stream.gifts.animation.AnimatedGiftsView;
import com.obbevio.live.stream.gifts.animation.TaggedGiftAnimationView;
import com.obbevio.live.stream.profile.publish.StreamPublishProfileView;
import com.obbevio.live.stream.viewers.StreamViewersView;
import com.obbevio.live.text.formater.NumberFormatter;
import com.obbevio.live.widget.HeartsAnimationView;
import com.obbevio.live.widget.LiveInfoView;
import com.obbevio.report.ReportItem;
import com.obbevio.util.DialogUtils;
import com.obbevio.view.ChangingTextView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OnSubscribeTimerPeriodically;
import rx.internal.util.ObserverSubscriber;
import rx.schedulers.Schedulers;

@SuppressLint("ViewConstructor")
public abstract class StreamPublishHudView
        extends MvpFrameLayout<StreamPublishHudMvp.View, StreamPublishHudMvp.Presenter<StreamPublishHudMvp.View>>
        implements StreamPublishHudMvp.View {

    @BindView(R.id.live_info)
    public LiveInfoView mLiveInfoView;

    @BindView(R.id.animated_surface)
    public HeartsAnimationView mHeartsAnimationView;

    @BindView(R.id.hearts_counter)
    public TextView mHeartsCounterView;

    @BindView(R.id.gifts_view)
    public AnimatedGiftsView mGiftsView;

    @BindView(R.id.live_switch_camera)
    public View mLiveSwitchCameraView;

    @BindView(R.id.live_video_close)
    public View mLiveVideoCloseView;

    @BindView(R.id.animation_view)
    public TaggedGiftAnimationView mLottieGiftsView;

    /**
     * Used during attach to set up the gift views and later by updateUserPhoto, so it must be
     * assigned before the view is attached.
     */
    public TaggedImageLoader imageLoader;
    /**
     * Formats only the heart counter; the stars count is shown as a plain number by
     * String.valueOf.
     */
    public NumberFormatter numberFormatter;

    /**
     * Invoked by finish(), so it must be non-null by the time the presenter finishes the stream.
     */
    public OnStreamCloseListener closeListener;
    public OnStreamSwitchCameraListener switchCameraListener;
    /**
     * Handed to the StreamChatView when it is built on attach; assigning this field afterwards
     * does not reach an already built chat view.
     */
    public OnStreamCloseListener chatCloseListener;

    /**
     * Rebuilt on every attach; the chat methods below dereference it, so the presenter must not
     * call them before the first attach.
     */
    public StreamChatView chatView;

    /**
     * Kept so that a second request while the dialog is showing is ignored, and so that detach can
     * dismiss it.
     */
    public Dialog viewersDialog;
    public MaterialDialog miniProfileDialog;

    /**
     * Replaced on each attach; unbinding nulls every bound view field, so no bound view may be
     * touched after detach until the view is attached again.
     */
    public Unbinder unbinder;

    protected StreamPublishHudView() {
        super(null);
    }

    @Override
    public void onAttachedToWindow() {
        // Binding runs before the superclass attach so the view fields are already set if the
        // presenter calls back into the view while it is being attached.
        unbinder = ButterKnife.bind(this, this);
        super.onAttachedToWindow();

        // The info panel starts in a loading state, with the spinner shown and the top-talent
        // badge hidden.
        mLiveInfoView.progressWheel.spin();
        mLiveInfoView.progressWheel.setVisibility(VISIBLE);
        mLiveInfoView.topTalentView.setVisibility(GONE);
        mLiveInfoView.photoView.setOnClickListener(view -> {
            getPresenter().broadcasterSelected();
        });
        mLiveInfoView.userInfoView.setOnClickListener(view -> {
            getPresenter().broadcasterSelected();
        });
        mLiveInfoView.viewersView.setOnClickListener(view -> getPresenter().viewersSelected());

        mHeartsAnimationView.setAnchorProvider(
                new HeartsAnimationView.ViewAnchorProvider(mHeartsCounterView));

        mHeartsAnimationView.setOnTouchListener(new KeyboardCloseTouchListener());

        // The presenter must also implement StreamChatMvp.Presenter, or this cast throws
        // ClassCastException at attach time.
        chatView = new StreamChatView(this, (StreamChatMvp.Presenter) getPresenter(), chatCloseListener,
                new StreamChatViewListener() {
                    @Override
                    public void onKeyboardClose() {
                        getPresenter().keyboardClosed();
                    }

                    @Override
                    public void onKeyboardOpen() {
                        getPresenter().keyboardOpened();
                    }
                });
        chatView.chatShowSendButton();
        mGiftsView.setupViews(imageLoader, 3, R.layout.stream_gift_anim_item);
        // Requested last, after the chat view and gift views exist, so presenter updates that
        // arrive in response find them ready.
        getPresenter().loadStreamInfo();
    }

    @Override
    public void onDetachedFromWindow() {
        // The superclass detach runs first, and the bound views are still set while the steps
        // below use them.
        super.onDetachedFromWindow();

        // A dialog that is no longer showing is neither dismissed nor cleared, and its reference
        // stays here until it is replaced.
        if (viewersDialog != null && viewersDialog.isShowing()) {
            viewersDialog.dismiss();
            viewersDialog = null;
        }

        if (miniProfileDialog != null && miniProfileDialog.isShowing()) {
            miniProfileDialog.dismiss();
            miniProfileDialog = null;
        }

        // Must run before unbind, which sets mLottieGiftsView to null.
        mLottieGiftsView.cancelAnimation();
        DialogUtils.dismissIfShowing(chatView.dialog);
        chatView.dialog = null;

        unbinder.unbind();
    }

    @Override
    public void hideInfo() {
        mLiveInfoView.setVisibility(INVISIBLE);
        mLiveSwitchCameraView.setVisibility(INVISIBLE);
        mLiveVideoCloseView.setVisibility(INVISIBLE);
    }

    @Override
    public void showInfo() {
        mLiveInfoView.setVisibility(VISIBLE);
        mLiveSwitchCameraView.setVisibility(VISIBLE);
        mLiveVideoCloseView.setVisibility(VISIBLE);
    }

    @Override
    public void updateViewersCount(long count) {
        mLiveInfoView.setViewers(count);
    }

    @Override
    public void updateUserName(String userName) {
        mLiveInfoView.userNameView.setText(userName);
    }

    @Override
    public void updateUserPhoto(String imageUrl) {
        imageLoader.loadUserPhoto(imageUrl, mLiveInfoView.photoView);
    }

    @Override
    public void addHearts(int hearts, int colorRes) {
        mHeartsAnimationView.burst(hearts, colorRes);
    }

    @Override
    public void updateHeartCount(long count) {
        // The count goes through numberFormatter, so that field must be set before the presenter
        // sends its first heart count.
        mHeartsCounterView.setText(numberFormatter.format(count));
    }

    @Override
    public void disableGiftingSound() {
        mGiftsView.setSoundEnabled(false);
    }

    @Override
    public void chatShowSendButton() {
        chatView.chatShowSendButton();
    }

    @Override
    public void chatHideSendButton() {
        // Do nothing.
    }

    @Override
    public void chatErrorMessage() {
        chatView.chatErrorMessage();
    }

    @Override
    public void chatShowBanDialog() {
        chatView.chatShowBanDialog();
    }

    @Override
    public void chatShowMessageSendRetry() {
        chatView.chatShowMessageSendRetry();
    }

    @Override
    public void chatShowMessageSending() {
        chatView.chatShowMessageSending();
    }

    @Override
    public void chatShowMessageSentSuccessful() {
        chatView.chatShowMessageSentSuccessful();
    }

    @Override
    public void chatShowRateLimitError() {
        chatView.chatShowRateLimitError();
    }

    @Override
    public void navigateToViewers(String broadcastId, String sessionId) {
        // A new viewers dialog is created only when none exists or the previous one has closed, so
        // repeated taps do not stack dialogs.
        if (viewersDialog == null || !viewersDialog.isShowing()) {
            viewersDialog = StreamViewersView.showInDialog(getContext(), broadcastId, sessionId);
        }
    }

    @Override
    public void navigateToMiniProfile(
            User user,
            String streamId,
            int gifts,
            long becomesTalentAt,
            String sessionId,
            ReportItem reportItem) {
        if (miniProfileDialog == null || !miniProfileDialog.isShowing()) {
            // The dismiss callback reads miniProfileDialog when it runs, not when it is created,
            // so it dismisses whichever dialog the field holds at that moment.
            miniProfileDialog = StreamPublishProfileView.createDialog(getContext(),
                    streamId, user.userId(), gifts, becomesTalentAt, reportItem,
                    () -> DialogUtils.dismissIfShowing(miniProfileDialog));
        }
    }

    @Override
    public void finish() {
        // Only forwards to the listener; the view does not tear itself down here.
        closeListener.onStreamClose();
    }

    @Override
    public void switchCamera() {
        switchCameraListener.onStreamSwitchCamera();
    }

    @Override
    public void updateStarsCount(long count) {
        mLiveInfoView.starsView.setText(String.valueOf(count));
    }

    @Override
    public void showStarsOnboardingPromo() {
        // The three onboarding strings are handed to the stars view, and the first one is shown at
        // once, before the timer's first tick.
        String[] texts = {
                mLiveInfoView.getContext().getString(R.string.stars_onboarding_you_got_stars),
                mLiveInfoView.getContext().getString(R.string.stars_onboarding_get_gift),
                mLiveInfoView.getContext().getString(R.string.stars_onboarding_get_paid)};
        ChangingTextView starsView = mLiveInfoView.starsView;
        SimpleTooltip tooltip = starsView.tooltip;
        // The promo runs only when the stars view has no tooltip or it is not showing.
        if (tooltip == null || !tooltip.isShowing()) {
            starsView.texts = texts;
            starsView.textView.setText(texts[0]);
            // Drive the text changes with a two-second timer on the main thread.
            long period = 2;
            Scheduler scheduler = Schedulers.computation();
            Observable observable = Observable
                    .P(new OnSubscribeTimerPeriodically(period, period, TimeUnit.SECONDS, scheduler))
                    .K(6)
                    .y(AndroidSchedulers.mainThread());
            // If the stars view is itself an Rx Subscriber it is subscribed directly; otherwise it
            // is wrapped in an ObserverSubscriber. The returned subscription is stored on the
            // stars view.
            starsView.subscription = (Object) starsView instanceof Subscriber
                    ? observable.subscribe((Subscriber) (Object) starsView)
                    : observable.subscribe(new ObserverSubscriber<>(starsView));
            // The tooltip is shown only after the timer subscription exists, and only if the stars
            // view has a tooltip.
            if (starsView.tooltip != null) {
                starsView.tooltip.show();
            }
        }
    }

    @Override
    public void showStarsCounter() {
        mLiveInfoView.showStars();
    }

    @Override
    public void hideStarsCounter() {
        mLiveInfoView.hideStars();
    }

    @Override
    public void showMessageHistory(List<StreamChatItem> messageHistory) {
        chatView.showMessageHistory(messageHistory);
    }

    @Override
    public void showEvent(StreamChatItem streamChatItem) {
        chatView.showEvent(streamChatItem);
    }

    @Override
    public void showLottieAnimation(GiftItem effect) {
        mLottieGiftsView.enqueue(effect);
    }

    @Override
    public void showGiftReceived(GiftItem gift) {
        mGiftsView.addGift(gift);
    }
}
