/*
 * Drives the controls drawn over a live stream: broadcaster info, the follow button, applause
 * hearts, gifts, chat, the paused state, ads banner visibility and the report menu. It is the view
 * half of a Mosby MVP pair. The constructor injects dependencies and inflates the layout.
 * onAttachedToWindow binds the child views, wires them to the presenter and asks it to load stream
 * info, and the presenter then pushes state back through the StreamLiveHudMvp.View methods here.
 * Most chat calls are forwarded unchanged to a StreamLiveChatView that is rebuilt on every attach.
 * Dialogs and popups are kept in fields so a repeat request can reuse or replace them;
 * onDetachedFromWindow dismisses them and unbinds the views, which leaves the bound view fields
 * null until the next attach.
 */
package com.obbevio.live.stream.play.live.hud;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.activity.ReportAbuseActivity;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.di.Dagger2Base;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.chat.StreamChatViewListener;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.live.StreamLiveChatView;
import com.obbevio.live.stream.common.KeyboardCloseTouchListener;
import com.obbevio.live.stream.common.OnStreamCloseListener;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.live.stream.gifts.StreamGiftView;
import com.obbevio.live.stream.gifts.animation.AnimatedGiftsView;
import com.obbevio.live.stream.gifts.animation.TaggedGiftAnimationView;
import com.obbevio.live.stream.gifts.callback.OnSendGiftCallBack;
import com.obbevio.live.stream.profile.live.StreamPlayProfileView;
import com.obbevio.live.stream.viewers.StreamViewersView;
import com.obbevio.live.text.formater.ApplauseFormatter;
import com.obbevio.live.text.formater.NumberFormatter;
import com.obbevio.live.widget.HeartsAnimationView;
import com.obbevio.live.widget.LiveInfoView;
import com.obbevio.live.widget.ReportBroadcastPopup;
import com.obbevio.live.widget.StreamFriendSmallButton;
import com.obbevio.live.widget.StreamPausedView;
import com.obbevio.navigation.BrowseNavigator;
import com.obbevio.report.ReportItem;
import com.obbevio.util.ActivityUtils;
import com.obbevio.util.DialogUtils;
import com.obbevio.util.MenuUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.GiftTextView;
import com.obbevio.view.listener.AutoRepeatOnTouchListener;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

import javax.inject.Inject;

/**
 * Built in code with its collaborators passed in rather than inflated from XML, so it has none of
 * the standard view constructors.
 */
@SuppressLint("ViewConstructor")
public class StreamLiveHudView extends MvpFrameLayout<StreamLiveHudMvp.View, StreamLiveHudMvp
        .Presenter> implements StreamLiveHudMvp.View {

    /**
     * Set by the component injection in the constructor and used by createPresenter to build a
     * presenter for playModel.
     */
    @Inject public StreamLiveHudMvp.Presenter.Factory presenterFactory;

    /**
     * These views are assigned by the binding in onAttachedToWindow and set back to null by unbind
     * in onDetachedFromWindow, so they can only be used while the view is attached.
     */
    @BindView(R.id.live_info) public LiveInfoView mLiveInfoView;
    @BindView(R.id.live_options_menu) public ImageView mOptionsView;
    @BindView(R.id.animated_surface) public HeartsAnimationView mHeartsAnimationView;
    @BindView(R.id.thumbs_up_button) public ImageView mThumbsUpView;
    @BindView(R.id.applause_count) public TextView mApplauseCount;
    @BindView(R.id.stream_gift) public GiftTextView mSendGiftView;
    @BindView(R.id.gifts_view) public AnimatedGiftsView mGiftsView;
    @BindView(R.id.live_video_close) public View mLiveVideoCloseView;
    @BindView(R.id.stream_paused_container) public FrameLayout mPauseContainer;
    @BindView(R.id.live_top_anchor) public View mTopAnchorView;
    @BindView(R.id.animation_view) public TaggedGiftAnimationView mLottieGiftsView;
    @BindView(R.id.banner_ad_singleton_container) public View mBannerAdView;

    @Inject public BrowseNavigator browseNavigator;
    @Inject public ExperimentsManager experimentsManager;
    @Inject public StreamExperiments streamExperiments;
    /**
     * Fetched from the context as a named system service in the constructor; used for the
     * broadcaster photo and for gift animation items.
     */
    public TaggedImageLoader imageLoader;
    public NumberFormatter applauseFormatter = new ApplauseFormatter();

    public final StreamPlayModel playModel;
    public final OnStreamCloseListener streamCloseListener;
    /**
     * Used instead of streamCloseListener when finish is called with liveClose true.
     */
    public final OnStreamCloseListener liveCloseListener;
    /**
     * Told each time the presenter shows or hides the ads banner.
     */
    public final OnAdsBannerVisibilityListener adsBannerListener;

    /**
     * Rebuilt on every attach; its dialog is dismissed and cleared on detach.
     */
    public StreamLiveChatView chatView;
    /**
     * These dialogs are kept so a repeat request can detect one that is already showing or close
     * the old one.
     */
    public BottomSheetDialog giftsDialog;
    public Dialog viewersDialog;
    public StreamPausedView pausedView;
    public MaterialDialog profileDialog;
    public ReportBroadcastPopup reportBroadcastPopup;
    public Unbinder unbinder;

    /**
     * Read only when a gifts sheet is built, so a change affects only sheets opened afterwards.
     */
    public boolean shouldShowGoldPromotion;
    /**
     * The top inset is applied as the top anchor's margin and the paused view's padding; an empty
     * Rect gives 0 for both unless it is set from outside.
     */
    public Rect insets = new Rect();
    /**
     * Remembers the last banner state sent to adsBannerListener, so closing the keyboard brings
     * the banner back only if it is meant to be visible.
     */
    public boolean adsBannerVisible = true;

    public StreamLiveHudView(
            @NonNull Context context,
            @NonNull StreamPlayModel playModel,
            @NonNull OnStreamCloseListener streamCloseListener,
            @NonNull OnStreamCloseListener liveCloseListener,
            @NonNull OnAdsBannerVisibilityListener adsBannerListener
    ) {
        super(context);
        this.playModel = playModel;
        this.streamCloseListener = streamCloseListener;
        this.adsBannerListener = adsBannerListener;
        // Injection runs before inflation, so presenterFactory and the experiment managers are
        // ready for createPresenter and onAttachedToWindow.
        Dagger2Base.viewUserComponent(this).streamLiveHudComponent().inject(this);
        this.liveCloseListener = liveCloseListener;
        imageLoader = (TaggedImageLoader) getContext().getSystemService("com.obbevio.image.TaggedImageLoader");

        // Inflates the children into this layout now; binding them to fields waits until attach.
        FrameLayout.inflate(context, R.layout.stream_play_live_hud_view, this);

        // Created here, before any binding, so the options-menu click set up by the binding always
        // finds a popup; choosing report is passed to the presenter.
        reportBroadcastPopup = new ReportBroadcastPopup(stream ->
                getPresenter().selectReportBroadcast()
        );
    }

    @Override public void navigateToMiniProfile(
            @NonNull User user,
            @NonNull String viewerId,
            @NonNull String streamId,
            @Nullable ReportItem reportItem
    ) {
        // Opens at most one mini profile: while one is still showing, a second tap does nothing.
        // The close callback reads profileDialog when it fires, so it dismisses whichever dialog
        // is stored here.
        if (profileDialog == null || !profileDialog.isShowing()) {
            profileDialog = StreamPlayProfileView.showDialog(getContext(), viewerId, user.userId(), reportItem, () -> DialogUtils.dismissIfShowing(profileDialog));
        }
    }

    @Override public void onAttachedToWindow() {
        // Views are bound before super.onAttachedToWindow(), so the fields are set by the time the
        // presenter, which is used from here on, calls back into this view.
        unbinder = ButterKnife.bind(this, this);
        super.onAttachedToWindow();
        // The top-talent badge replaces the status view only when the experiment is on and the
        // broadcaster is flagged; a flagged broadcaster with the experiment off still sees the
        // status view.
        if (Experiments.TOP_TALENT.isOn(experimentsManager) && playModel.stream.broadcaster().isTopTalent()) {
            mLiveInfoView.topTalent.setVisibility(VISIBLE);
            mLiveInfoView.statusView.setVisibility(GONE);
        } else {
            mLiveInfoView.statusView.setVisibility(VISIBLE);
            mLiveInfoView.topTalent.setVisibility(GONE);
        }
        // The photo and the whole user container both open the broadcaster profile.
        mLiveInfoView.userPhoto.setOnClickListener((View view) -> getPresenter().broadcasterSelected());
        mLiveInfoView.viewerCount.setOnClickListener((View view) -> getPresenter().viewersSelected());
        mLiveInfoView.userContainer.setOnClickListener((View view) -> getPresenter().broadcasterSelected());
        // The follow button is shown at once; updateFriendState sets its state later.
        mLiveInfoView.setFollowVisible(true);
        mLiveInfoView.followButton.setStateSelectedListener(new StreamFriendSmallButton.OnSmallFriendStateListener() {
            @Override public void addFriend() {
                getPresenter().addFriend();
            }
        });

        // Hearts rise from the thumbs-up button, and holding that button repeats onApplauseClick,
        // sending one applause per repeat.
        mHeartsAnimationView.setAnchorProvider(new HeartsAnimationView.ViewAnchorProvider(mThumbsUpView));
        mHeartsAnimationView.setOnTouchListener(new KeyboardCloseTouchListener());
        mThumbsUpView.setOnTouchListener(new AutoRepeatOnTouchListener(this::onApplauseClick));

        // Chat is rebuilt on each attach with this view as its root. Keyboard events go to the
        // presenter, and on close the banner returns only while adsBannerVisible is true.
        chatView = new StreamLiveChatView(this, getPresenter(), streamCloseListener, new StreamChatViewListener() {
            @Override public void onKeyboardOpen() {
                getPresenter().keyboardOpened();
            }
            @Override public void onKeyboardClose() {
                getPresenter().keyboardClosed();
                if (adsBannerVisible) {
                    mBannerAdView.setVisibility(VISIBLE);
                }
            }
        }, streamExperiments);

        chatView.chatShowSendButton();

        // The presenter set-up calls come after chatView exists, because the chat-forwarding
        // methods below dereference it.
        getPresenter().initPriorityMessageState();

        mGiftsView.setupViews(imageLoader, 3, R.layout.stream_gift_anim_item);

        getPresenter().loadStreamInfo();

        // Pushes the top anchor down by the top inset.
        if (mTopAnchorView != null) {
            ViewUtils.setTopMargin(mTopAnchorView, insets.top);
        }
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Order matters here: the gift animation is cancelled before unbind, because unbind sets
        // mLottieGiftsView to null. chatView and the popup are plain fields and survive unbinding.
        DialogUtils.dismissIfShowing(viewersDialog);
        viewersDialog = null;
        DialogUtils.dismissIfShowing(profileDialog);
        profileDialog = null;
        DialogUtils.dismissIfShowing(giftsDialog);
        giftsDialog = null;
        mLottieGiftsView.cancelAnimation();
        // Drops the open report menu; the popup wrapper itself is kept for the next attach.
        MenuUtils.dismissPopup(reportBroadcastPopup.popupMenu);
        reportBroadcastPopup.popupMenu = null;
        // From here until the next attach, every bound view field is null.
        unbinder.unbind();
        DialogUtils.dismissIfShowing(chatView.dialog);
        chatView.dialog = null;
    }

    /**
     * Called once for each auto-repeat tick of the thumbs-up button.
     */
    public void onApplauseClick(View view) {
        getPresenter().applauseClapped();
    }

    @NonNull
    @Override public StreamLiveHudMvp.Presenter createPresenter() {
        // Each presenter is built for this view's playModel.
        return presenterFactory.create(playModel);
    }

    @Override public void navigateToBrowse() {
        browseNavigator.navigateToBrowse();
    }

    @Override public void navigateToStore() {
        chatView.navigateToStore();
    }

    @Override public void navigateToViewers(String streamId, String streamSessionId) {
        // Uses the same single-dialog guard as the mini profile.
        if(viewersDialog == null || !viewersDialog.isShowing()) {
            viewersDialog = StreamViewersView.showInDialog(getContext(), streamId, streamSessionId);
        }
    }

    @Override public void finish(boolean liveClose) {
        // true closes through liveCloseListener; false closes through streamCloseListener.
        if (liveClose) {
            liveCloseListener.onStreamClose();
        } else {
            streamCloseListener.onStreamClose();
        }
    }

    @Override public void navigateToGifts(String fromPage) {
        // Any previous gifts sheet is closed first, so only one is ever open.
        DialogUtils.dismissIfShowing(giftsDialog);
        Context context = getContext();
        // After a successful send, an animated gift closes the sheet; a non-animated gift, or an
        // isAnimated of null, keeps it open for more sends. The callback reads giftsDialog when it
        // fires, and by then that field holds this dialog.
        StreamGiftView giftView = new StreamGiftView(context, shouldShowGoldPromotion, fromPage, new OnSendGiftCallBack() {
            @Override public void onSendGiftSuccess(GiftItem giftItem) {
                getPresenter().giftSentSuccess(giftItem);
                if (Boolean.TRUE.equals(giftItem.gift().isAnimated())) {
                    DialogUtils.dismissIfShowing(giftsDialog);
                }
            }
        });

        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.StreamGiftBottomSheetStyle);

        dialog.setContentView(giftView);
        // The sheet container can only be found after setContentView. Forcing it expanded shows
        // the full gift list instead of a partly collapsed sheet.
        View bottomSheetInternal = dialog.findViewById(com.obbevio.live.R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        dialog.show();
        // Stored after show so that later calls and the send callback dismiss this sheet.
        this.giftsDialog = dialog;
    }

    @Override public void updateViewersCount(long count) {
        mLiveInfoView.setViewers(count);
    }

    @Override public void updateStarsCount(long starsCount) {
        mLiveInfoView.stars.setText(String.valueOf(starsCount));
    }

    @Override public void showStarsCounter() {
        mLiveInfoView.showStars();
    }

    @Override public void hideStarsCounter() {
        mLiveInfoView.hideStars();
    }

    @Override
    public void disableGiftingSound() {
        mGiftsView.setSoundEnabled(false);
    }

    @Override public void updateUserName(String userName) {
        mLiveInfoView.userName.setText(userName);
    }

    @Override public void updateUserPhoto(String userPhoto) {
        imageLoader.loadUserPhoto(userPhoto, mLiveInfoView.userPhoto);
    }

    @Override public void updateFriendState(int state) {
        // Makes the follow button visible again before applying the new friend state.
        mLiveInfoView.setFollowVisible(true);
        mLiveInfoView.followButton.updateState(state);
    }

    @Override public void addHeart() {
        mHeartsAnimationView.addHeart();
    }

    @Override public void addHearts(int count, int totalHearts) {
        mHeartsAnimationView.burst(count, totalHearts);
    }

    @Override public void showStreamPaused() {
        // pausedView doubles as the shown flag: repeat calls do nothing until hideStreamPaused
        // clears it. Exit asks the presenter to close with liveClose false, and the other button
        // goes to browseUsersSelected.
        if (pausedView == null) {
            Context context = getContext();
            pausedView = new StreamPausedView(context);
            pausedView.titleText.setText(R.string.stream_paused_no_next_title);
            pausedView.descText.setText(R.string.stream_paused_no_next_desc);
            pausedView.negativeButton.setText(R.string.stream_paused_action_exit);
            pausedView.positiveButton.setText(R.string.stream_paused_action_browse);

            pausedView.setNegativeClickListener(view -> getPresenter().close(false));
            pausedView.setPositiveClickListener(view -> getPresenter().browseUsersSelected());
            // Padding rather than margin, so the overlay still fills the container while its
            // content clears the top inset.
            ViewUtils.setTopPadding(pausedView, insets.top);
            mPauseContainer.addView(pausedView);
        }
    }

    @Override public void hideStreamPaused() {
        // Clears both the container and the flag, so the next showStreamPaused builds a fresh
        // view.
        mPauseContainer.removeAllViews();
        pausedView = null;
    }

    @Override public void chatShowSendButton() {
        chatView.chatShowSendButton();
    }

    @Override public void chatHideSendButton() {

    }

    @Override public void chatShowBanDialog() {
        chatView.chatShowBanDialog();
    }

    @Override public void chatShowRateLimitError() {
        chatView.chatShowRateLimitError();
    }

    @Override public void chatErrorMessage() {
        chatView.chatErrorMessage();
    }

    @Override public void showEvent(StreamChatItem chatItem) {
        chatView.showEvent(chatItem);
    }

    @Override public void showGenericError() {
        chatView.showGenericError();
    }

    @Override public void chatShowMessageSending() {
        chatView.chatShowMessageSending();
    }

    @Override public void chatShowMessageSentSuccessful() {
        chatView.chatShowMessageSentSuccessful();
    }

    @Override public void chatShowMessageSendRetry() {
        chatView.chatShowMessageSendRetry();
    }

    @Override
    public void showMessageHistory(List<StreamChatItem> historyMessages) {
        chatView.showMessageHistory(historyMessages);
    }

    @Override
    public void dismissOnboarding() {
        chatView.dismissOnboarding();
    }

    @Override
    public void showNotEnoughBalance() {
        chatView.showNotEnoughBalance();
    }

    @Override
    public void showGoldOnHoldError() {
        chatView.showGoldOnHoldError();
    }

    @Override
    public void showTransactionFail() {
        chatView.showTransactionFail();
    }

    @Override
    public void setupPriorityMessages(boolean priorityEnabled, int messageCount) {
        chatView.setupPriorityMessages(priorityEnabled, messageCount);
    }

    @Override
    public void showPriorityMessageOnboarding() {
        chatView.showPriorityMessageOnboarding();
    }

    @Override public void hideAdsBanner() {
        // The listener is told first; the flag is then stored for the keyboard-close check in the
        // chat listener.
        adsBannerListener.onAdsBannerVisibilityChange(false);
        adsBannerVisible = false;
    }

    @Override public void showAdsBanner() {
        adsBannerListener.onAdsBannerVisibilityChange(true);
        adsBannerVisible = true;
    }

    public void setShouldShowGoldPromotion(boolean shouldShowGoldPromotion) {
        this.shouldShowGoldPromotion = shouldShowGoldPromotion;
    }

    @Override
    public void hideInfo() {
        // INVISIBLE keeps the views' layout space, so nearby views don't shift when the info is
        // hidden and shown again.
        mLiveInfoView.setVisibility(INVISIBLE);
        mLiveVideoCloseView.setVisibility(INVISIBLE);
        mOptionsView.setVisibility(INVISIBLE);
    }

    @Override
    public void showInfo() {
        mLiveInfoView.setVisibility(VISIBLE);
        mLiveVideoCloseView.setVisibility(VISIBLE);
        mOptionsView.setVisibility(VISIBLE);
    }

    @Override
    public void showGiftOnboardingPromo() {
        // Runs only under the gift onboarding experiment, and only when the tooltip isn't already
        // showing. The first call builds the tooltip; after that, its tooltipCreated flag makes
        // later calls simply show it again.
        if (Experiments.GIFT_ONBOARDING.isOn(experimentsManager)) {
            SimpleTooltip tooltip = mSendGiftView.tooltip;
            if (!(tooltip != null && tooltip.isShowing())) {
                // The tooltip is built once and then reused
                if (!mSendGiftView.tooltipCreated) {
                    int backgroundColor = ResourcesCompat.getColor(mSendGiftView.getResources(), R.color.plum,
                            mSendGiftView.getContext().getTheme());
                    mSendGiftView.tooltipView = ViewUtils.inflate(mSendGiftView.getContext(), R.layout.gift_text_view);
                    SimpleTooltip.Builder builder = new SimpleTooltip.Builder(mSendGiftView.getContext());
                    builder.anchorView(mSendGiftView);
                    builder.gravity(48);
                    builder.backgroundColor(backgroundColor);
                    // Touches inside the tooltip leave it open; a touch outside it closes it.
                    builder.dismissOnInsideTouch(false);
                    builder.dismissOnOutsideTouch(true);
                    builder.contentView(mSendGiftView.tooltipView, 0);
                    builder.showArrow(true);
                    mSendGiftView.tooltip = builder.build();
                    mSendGiftView.tooltipCreated = true;
                }
                mSendGiftView.tooltip.show();
            }
        }
    }

    @Override
    public void hideGiftOnboardingPromo() {
        mSendGiftView.dismissPromo();
    }

    @Override
    public void showGiftingButton() {
        mSendGiftView.setVisibility(VISIBLE);
    }

    @Override
    public void hideGiftingButton() {
        mSendGiftView.setVisibility(GONE);
    }

    @Override
    public void updateHeartCount(long heartCount) {
        // The count is shown as text from ApplauseFormatter rather than as a plain number.
        mApplauseCount.setText(applauseFormatter.format(heartCount));
    }

    @Override
    public void showGiftReceived(GiftItem item) {
        // Received gifts go to the animated gift strip, while showLottieAnimation queues a gift on
        // the separate animation view.
        mGiftsView.addGift(item);
    }

    @Override
    public void showLottieAnimation(GiftItem giftItem) {
        mLottieGiftsView.enqueue(giftItem);
    }

    @Override public void navigateToReportBroadcast(Stream stream) {
        // The report targets the broadcaster through stream.userId() and the stream through its
        // id, marked with the content type "stream". It is started for result from the activity
        // that hosts this view, so the result goes back to that activity.
        String broadcasterId = stream.userId();
        ReportAbuseActivity.Builder reportAbuseBuilder =
                ReportAbuseActivity.builder(getContext());
        reportAbuseBuilder.setUserId(broadcasterId);
        reportAbuseBuilder.setContentId(stream.id());
        reportAbuseBuilder.intent.putExtra("content_type", "stream");
        reportAbuseBuilder.setDisplayName(stream.broadcaster().displayName());
        ActivityUtils.findActivity(getContext()).startActivityForResult(reportAbuseBuilder.intent,
                1005
        );
    }
}
