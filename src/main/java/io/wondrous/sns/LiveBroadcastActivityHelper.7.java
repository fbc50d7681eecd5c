package io.wondrous.sns;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.faceunity.FaceUnityLoader;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.VideoStreamer;
import com.meetme.broadcast.event.JoinChannelEvent;
import com.meetme.broadcast.event.VideoDecodedEvent;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.FragmentBuilder;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.PreferenceHelper;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.ui.HeartView;
import com.obbevio.license.FaceUnityTaggedAuthPack;
import com.selvetor.di.viewmodel.ViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.battles.skip.BattlesSkipDialog;
import io.wondrous.sns.botw.BotwModalData;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.VideoEventHandler;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.EconomyConfig;
import io.wondrous.sns.data.config.MagicMenuConfig;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsBroadcastPermissions;
import io.wondrous.sns.data.model.SnsLike;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.interfaces.LiveOptionsMenu;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.fragments.BotwCongratsDialogFragment;
import io.wondrous.sns.ui.fragments.ContentWarningDialogFragment;
import io.wondrous.sns.ui.fragments.SimpleTextInputDialogFragment;
import io.wondrous.sns.ui.views.SnsBattlesStatusView;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;
import io.wondrous.sns.views.SnsChatInputLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback,
        View.OnClickListener, KeyboardChangeListener.OnKeyboardChangedListener,
        TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener,
        SnsPollWidget.VoteCallback, ChallengesWidget.ChallengesCallback {

    public AppCompatActivity activity;
    public View contentView;
    public View overlayView;
    public View controlsView;

    public View headerView;
    public TextView headerTextView;
    public TextView subtitleView;
    public HeartView heartView;
    public FrameLayout containerLayout;

    public SnsBroadcastsViewPager broadcastsViewPager;
    @Nullable
    public BroadcastFragment broadcastFragment;
    @Nullable
    public ChatInputFragment chatInputFragment;
    @Nullable
    public ChatMessagesFragment chatMessagesFragment;
    @Nullable
    public BroadcastAdapter broadcastAdapter;
    @Nullable
    public SnsChatInputLayout chatInputLayout;

    public View bottomBarView;
    public View bottomBar;
    public ToggleButton toggleButton;
    public BroadcastTopFansView topFansView;
    public SnsStreamerMenuView streamerMenuView;
    public ActionMenuView actionMenuView;

    /**
     * refreshBroadcastLayout finishes the activity while this is false.
     */
    public boolean isResumed = false;
    public boolean isBroadcaster;
    public boolean fansTooltipShown = false;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the leave-channel call made after a join error.
     */
    public CompositeDisposable disposables2 = new CompositeDisposable();

    public boolean closeButtonHidden = false;

    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;

    @Inject
    public LiveFlags liveFlags;

    @Inject
    public ChatRepository chatRepository;

    @Inject
    public VideoRepository videoRepository;

    @Inject
    public GiftsRepository giftsRepository;

    @Inject
    public ProfileRepository profileRepository;

    @Inject
    public PollsRepository pollsRepository;

    @Inject
    public RuntimeBroadcastEventManager broadcastEventManager;

    @Inject
    public ConfigRepository configRepository;

    @Inject
    public BroadcastTracker broadcastTracker;

    @Inject
    public SnsTracker snsTracker;

    @Inject
    public SnsAppSpecifics appSpecifics;

    @ViewModel
    @Inject
    public BotwViewModel botwViewModel;

    @Inject
    public RxTransformer rxTransformer;

    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;

    @ViewModel
    @Inject
    public PollsStartViewModel pollsStartViewModel;

    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;

    @ViewModel
    @Inject
    public VideoFeaturesViewModel videoFeaturesViewModel;

    public NavigationController navigationController;

    public final LiveOptionsMenu defaultOptionsMenu = new LbahOptionsMenu(null);

    @Nullable
    public BaseNextDateHelper nextDateHelper;

    public Observable<EconomyConfig> economyConfigObservable;

    public boolean hasShownBotw = false;

    @Deprecated
    public VideoEventHandler videoEventHandler;

    @Deprecated
    @Nullable
    public BroadcastService broadcastService;

    public final BroadcastHandler broadcastHandler = new BroadcastHandler(null);
    @Nullable
    public StreamingViewModel streamingViewModel;

    @Nullable
    public List<SnsVideo> videos = null;

    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();

    /**
     * Last total-likes value seen. It only increases through updateLikes.
     */
    @Deprecated
    public int currentStreamCount = 0;
    public int currentPosition = 0;
    public int broadcastState = 0;

    public final BroadcastPageChangedListener pageChangeListener = new BroadcastPageChangedListener(null);

    @Nullable
    public Runnable pendingRunnable;
    public boolean sessionEnded = false;
    @Nullable
    public String pendingProfileId;

    @Nullable
    public Object optionsMenuOwner = null;

    /**
     * Finishes the activity instead of building the layout once it is finishing or not resumed.
     */
    public final void refreshBroadcastLayout() {
        if (isFinishing() || !isResumed) {
            finishActivity(true);
            return;
        }

        // Precedence makes this "adapter exists, or (broadcaster and no fragment yet)". Either way
        // the layout was already built or cannot be built yet, so the method only attaches a view
        // or posts message 10, and returns.
        if (broadcastAdapter != null || isBroadcaster && broadcastFragment == null) {
            if (broadcastFragment != null && !broadcastFragment.viewDestroyed) {
                SurfaceView surfaceView = broadcastService.getStreamer().createLocalView(1);
                surfaceView.setOnClickListener(this);
                broadcastFragment.setVideoView(surfaceView);
            } else {
                broadcastHandler.sendEmptyMessage(10);
            }
            return;

        } else if (isBroadcaster) {
            // Setup FaceUnity
            boolean shouldFaceUnityEnabled = broadcastViewModel.faceUnityEnabled && FaceUnityLoader
                    .b(activity, FaceUnityTaggedAuthPack.getAuthPack());

            // The flag is written back as its old value ANDed with the loader result, so once it
            // is false it stays false on later refreshes.
            broadcastViewModel.faceUnityEnabled = shouldFaceUnityEnabled;
            int mFaceBeautificationLevel = broadcastViewModel.faceBeautificationLevel;

            if (streamingViewModel != null) {
                boolean isTouchUpSelected = false;

                if (Boolean.TRUE.equals(broadcastViewModel.magicMenuEnabled.getValue())) {
                    MagicMenuConfig magicMenu = broadcastViewModel.magicMenuConfig.getValue();

                    if (magicMenu != null && magicMenu.getEnabled() && magicMenu.getOrder().contains("touchUp")) {
                        isTouchUpSelected = true;
                    }
                }

                // The stored preference wins. The magic-menu state only supplies the default,
                // which is true only when the menu is enabled, its config is present and enabled,
                // and its order lists "touchUp".
                boolean preference = PreferenceHelper.getBoolean(activity, "pref_key_is_touch_up_selected", isTouchUpSelected);

                streamingViewModel.setFaceUnityEnabled(shouldFaceUnityEnabled, mFaceBeautificationLevel,
                        preference);
            }

            // If creating the local view throws, the activity is finished and the break skips the
            // rest of this block. The margin call after the block and the progress call at the end
            // still run.
            setupLocalView:
            {
                SurfaceView surfaceView;
                try {
                    surfaceView = broadcastService.getStreamer().createLocalView(1);
                } catch (Exception e) {
                    f5Fallback();
                    break setupLocalView;
                }

                surfaceView.setOnClickListener(this);
                broadcastFragment.setVideoView(surfaceView);
                // The broadcaster preview hides viewer controls and the top bar and shows the
                // overlay.
                setControlsVisibility(View.GONE);
                controlsView.setVisibility(View.GONE);
                setTopBarVisibility(View.GONE);
                overlayView.setVisibility(View.VISIBLE);
            }

            setButtonMargins(io.wondrous.sns.core.R.dimen.sns_heart_view_streamer_margin_right,
                    io.wondrous.sns.core.R.dimen.sns_heart_view_streamer_margin_bottom);

        } else {
            setControlsVisibility(View.GONE);
            if (chatInputFragment == null) {
                FragmentBuilder builder = new FragmentBuilder(activity);
                builder.fragmentManager = getHostFragmentManager();
                builder.fragment = new ChatInputFragment();
                chatInputFragment = (ChatInputFragment) builder.replaceFragment(io.wondrous.sns.core.R.id.inputContainer);
            }

            // Falls back to page 0 when there is no intent or no "starting_position" extra.
            int startingPosition = 0;
            if (getStartIntent() != null) {
                startingPosition = getStartIntent().getIntExtra("starting_position", 0);
            }

            broadcastAdapter = new BroadcastAdapter(getHostFragmentManager(), videos, broadcastViewModel.feedSource);
            broadcastsViewPager.setAdapter(broadcastAdapter);
            broadcastsViewPager.setCurrentItem(startingPosition);
            broadcastsViewPager.addOnPageChangeListener(pageChangeListener);
            // Seeded with the starting page, so the listener's first comparison starts from the
            // page actually shown.
            pageChangeListener.lastSelectedPage = startingPosition;

            // Only page 0 is reported here as the selected broadcast; other starting pages are not
            // reported by this method.
            if (startingPosition == 0) {
                broadcastViewModel.onBroadcastSelected(0, broadcastAdapter.getCount());
            }

            broadcastHandler.sendEmptyMessageDelayed(10, 10L);

            // Set the Heartview margin
            disposables.add(economyConfigObservable
                    .map(EconomyConfig::isGiftsEnabled)
                    .compose(rxTransformer.composeObservableSchedulers())
                    .subscribe(isAtLeastOneGiftAvailable -> setButtonMargins(
                            isAtLeastOneGiftAvailable
                                    ? io.wondrous.sns.core.R.dimen.sns_heart_view_viewer_margin_right_gifts
                                    : io.wondrous.sns.core.R.dimen.sns_heart_view_viewer_margin_right,
                            io.wondrous.sns.core.R.dimen.sns_heart_view_viewer_margin_bottom
                    )));
        }

        // Reached by the broadcaster and first-time viewer paths; the early returns skip it.
        setProgressVisibility(View.GONE, false, false);
    }

    private void f5Fallback() {
        finishActivity(true);
    }

    /**
     * Total likes should only move up, so lower totals are ignored and the stored count is kept.
     * Example: stored 40, new total 55 gives 15 hearts, capped at the heart view's maximum. A
     * repeated total of 40 updates the subtitle but animates nothing.
     */
    public final void updateLikes(@NonNull SnsLike snsLike) {
        int difference;

        int streamCount = snsLike.getTotalLikes();
        difference = streamCount - currentStreamCount;
        if (streamCount >= currentStreamCount) {
            setFormattedCount(subtitleView, streamCount, 1, false);

            if (difference > 0) {
                if (difference > heartView.getMaxHearts()){
                    difference = heartView.getMaxHearts();
                }
                // Any queued heart burst is dropped first, so only the newest difference gets
                // animated.
                broadcastHandler.removeMessages(11);
                broadcastHandler.sendMessage(
                        broadcastHandler.obtainMessage(11, difference, 0)
                );
            }

            currentStreamCount = streamCount;
        }
    }

    /**
     * Guests are matched by the viewer's object id. Returns -1 when none match, including when the
     * list is empty.
     */
    public final int indexOfGuest(@NonNull SnsVideoViewer guest) {
        if(guestBroadcasts != null && !guestBroadcasts.isEmpty()){
            for (int i = 0; i < guestBroadcasts.size(); i++) {
                if(guestBroadcasts.get(i).getVideoViewer().getObjectId().equals(guest.getObjectId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Only a first join ends the session and the viewing record for videoId; a rejoin passes the
     * event straight through.
     */
    public SingleSource endViewingOnJoin(String videoId, JoinChannelEvent event) throws Exception {
        if (!event.isReJoined()) {
            endBroadcastSession();
            return videoRepository.endViewingBroadcast(videoId)
                    .compose(rxTransformer.composeSingleSchedulers())
                    .v(Boolean.FALSE)
                    .r(ignored -> event);
        }
        return Single.just(event);
    }

    /**
     * The heartbreak status is always reset. The game is ended and the menu refreshed only when
     * this user is not broadcasting.
     */
    public void onNextDateGameEnded(Void aVoid) {
        if (nextDateHelper != null) {
            nextDateHelper.setHeartBreakAnimationStatus(0);
            if (!isBroadcasting()) {
                nextDateHelper.endNextDateGame();
                refreshOptionsMenu();
            }
        }
    }

    /**
     * Order sets priority: fans dialog, next-date helper, battle, end-broadcast dialog, guest end,
     * streamer menu, then exit. Returning true means the back press was handled; false leaves it
     * to the caller.
     */
    public boolean handleBackPressed() {
        boolean isBroadcasting = isBroadcaster && broadcastService != null && broadcastService.getStreamer().isStreaming();
        Fragment fragment = getHostFragmentManager().findFragmentByTag("fragments:fans");
        if (fragment != null && !shouldKeepFansDialog()) {
            // Close the top fans dialog and dismiss the tooltip
            dismissFansDialog();
            dismissTooltip();
            return true;
        } else if (nextDateHelper != null
                && nextDateHelper.onBackPressed()) {
            // The next date helper shows/hides its own fragments
            // so give it a chance to handle the backpress
            return true;
        } else if (isBroadcasting
                && broadcastViewModel.isInBattle()
                && findBroadcastFragment().battlesStatusView.getBattleStatus() != SnsBattlesStatusView.Status.COOL_DOWN) {

            // With no battle value, back handling falls through to the caller rather than to the
            // later branches.
            SnsBattle lastBattle = broadcastViewModel.battle.getValue();
            if (lastBattle == null) {
                return false;
            }

            String battleId = lastBattle.getBattleId();

            if (broadcastViewModel.battleSkipEnabled) {
                BattlesSkipDialog.showIfNotExists(getHostFragmentManager(), battleId);
            } else {
                showEndBroadcastDialog();
            }
            return true;
        } else if (isBroadcasting && !Fragments.hasFragment(getHostFragmentManager(), BroadcastEndStreamerFragment.class.getSimpleName())) {
            showEndBroadcastDialog();
            return true;
        } else if (isGuestBroadcaster()) {
            showEndGuestDialog();
            return true;
        } else if (streamerMenuView.handleOnBackPressed()) {
            return true;
        } else if (shouldExitOnBack()) {
            exitBroadcast();
            return true;
        }

        return false;
    }

    public final void showBotwCongrats(@NonNull BotwModalData botwModalData) {
        BotwCongratsDialogFragment.showIfMissing(botwModalData, getHostFragmentManager());
    }

    /**
     * A battle takes over uid handling entirely, before the main-thread check runs.
     */
    public final void onStreamUidDecoded(int uid) {
        if (broadcastViewModel.isInBattle()) {
            onBattleReady(uid);
            return;
        }
        checkMainThread();

        if (!isBroadcaster) {
            BroadcastFragment broadcastFragment = findBroadcastFragment();
            if (broadcastFragment != null) {

                // A uid of 0 attaches no remote view, but the rest of the viewer setup still runs.
                if (uid != 0) {
                    VideoStreamer videoStreamer = this.broadcastService.getStreamer();
                    SurfaceView surfaceView = videoStreamer.setupRemoteView(videoStreamer.channelName, uid);
                    surfaceView.setOnClickListener(this);

                    broadcastFragment.setVideoView(surfaceView);
                }

                String currentBroadcastId = broadcastFragment.video.getObjectId();

                if (!hasShownBotw) {
                    String broadcastType = getTrendingSourceTag();
                    // The pending profile id is used once: it is appended to the source tag,
                    // handed to the view model, then cleared.
                    final String profileId = pendingProfileId;

                    if (profileId != null) {
                        broadcastType = broadcastType + pendingProfileId;
                        pendingProfileId = null;
                    }

                    // Old chat is cleared before the view of the new broadcast is recorded, so
                    // earlier messages do not carry over.
                    if (chatMessagesFragment != null) {
                        chatMessagesFragment.messagesAdapter.clear();
                    }

                    BroadcastViewModel viewModel = broadcastViewModel;
                    viewModel.viewerProfileId = profileId;
                    viewModel.disposables.add(viewModel.videoRepository.viewBroadcast(currentBroadcastId, broadcastType)
                            .r(result -> BroadcastViewModel.toViewResult(currentBroadcastId, result))
                            .t(BroadcastViewModel::toErrorResult)
                            .w(1L)
                            .C(Schedulers.io())
                            .s(AndroidSchedulers.mainThread())
                            .z(result -> viewModel.onViewBroadcastResult((Result) result)));
                    setProgressVisibility(View.VISIBLE, false, true);
                    setFooterVisibility(View.VISIBLE);

                    setControlsVisibility(View.VISIBLE);
                }

                // Reset after every decode, so the block above is skipped only for the decode that
                // directly follows setting this flag.
                hasShownBotw = false;
                actionMenuView.setVisibility(View.VISIBLE);
                refreshOptionsMenu();

                getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                setViewerCount(getBroadcastMetrics().getLikesCount());
                if (nextDateHelper instanceof ViewerNextDateHelper) {
                    bottomBar.setEnabled(true);
                }
                // Hands the current video to the handler as message 9.
                broadcastHandler.sendMessage(broadcastHandler.obtainMessage(9, broadcastFragment.video));

                // A follow status still pending is left alone here rather than shown as
                // not-following.
                if (!broadcastFragment.followStatus.isPending()) {
                    setFollowing(broadcastFragment.followStatus.isFollowing(), currentBroadcastId);
                }

                if (broadcastViewModel.topFansEnabled) {
                    topFansView.clear();
                    topFansView.setEnabled(true);
                    // Requests the top 3 fans for this broadcast after clearing the old list.
                    broadcastViewModel.loadTopFans(currentBroadcastId, "0", 3);
                } else {
                    topFansView.setEnabled(false);
                }

                // The follow toggle is hidden once the user follows.
                if (broadcastFragment.followStatus.isFollowing()) {
                    toggleButton.setVisibility(View.GONE);
                }
            }
            // This runs even when no broadcast fragment is found.
            setFavoritesCount(currentPosition);

            controlsView.setVisibility(View.VISIBLE);
            setTopBarVisibility(View.VISIBLE);
            broadcastsViewPager.setCanSwipe(true);
        }
    }

    public final Intent getStartIntent() {
        return activity.getIntent();
    }

    public void onJoinChannel(JoinChannelEvent event) throws Exception {
        handleJoinedChannel(event.getChannel());
    }

    public final void closeFansDialog() {
        if (!broadcastViewModel.isGuestBroadcastEnabled()) {
            return;
        }

        // The guest tooltip is shown at most once per helper, and only when guest broadcasting is
        // enabled and guests exist. An open fans dialog is dismissed first, and the call is
        // repeated.
        if (!fansTooltipShown) {
            if (!guestBroadcasts.isEmpty()) {
                Fragment fragment = getHostFragmentManager().findFragmentByTag("fragments:fans");
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                    closeFansDialog();
                } else {
                    streamerMenuView.showGuestTooltip(1);
                    fansTooltipShown = true;
                }
            }
        }
    }

    public final void onVideoUpdated(@NonNull SnsVideo newVideo) {
        final int currentViewers = newVideo.getTotalViewers();
        Object tag = headerTextView.getTag();
        // The header tag holds the highest viewer count shown so far, so the count never drops.
        // Example: tag 120 and an update of 118 leaves 120. The first update, with no tag yet,
        // always sets it.
        if (tag instanceof Integer) {
            // Only update when the count grows
            if (((Integer) tag) < currentViewers) {
                setShareCount(currentViewers);
                headerTextView.setTag(currentViewers);
            }
        } else {
            setShareCount(currentViewers);
            headerTextView.setTag(currentViewers);
        }

        // Only an update that carries data and reports the video inactive counts as an end. A
        // broadcaster with a fragment stops streaming; anyone else goes through the unexpected-end
        // path.
        if (newVideo.isDataAvailable() && !newVideo.isActive()) {
            if (isBroadcaster && broadcastFragment != null) {
                stopBroadcasting(false);
                String reason = newVideo.getEndedReason();
                // The content-warning dialog is shown only for reasons the dialog accepts. The
                // warnings fetch below runs either way.
                if (ContentWarningDialogFragment.isValidReason(reason)) {
                    String broadcastId = newVideo.getObjectId();
                    ContentWarningDialogFragment fragment = new ContentWarningDialogFragment();
                    Bundles.Builder builder = new Bundles.Builder();
                    builder.bundle.putString(ContentWarningDialogFragment.KEY_BROADCAST_ID, broadcastId);
                    builder.bundle.putString(ContentWarningDialogFragment.KEY_ENDED_REASON, reason);
                    fragment.setArguments(builder.build());

                    fragment.show(
                            getHostFragmentManager(),
                            "contentWarning");
                }

                // broadcast has already ended - check for warnings
                BroadcastViewModel broadcastViewModel = this.broadcastViewModel;
                broadcastViewModel.disposables.add(
                    broadcastViewModel.broadcastRepository.getWarnings()
                        .C(Schedulers.io())
                        .s(AndroidSchedulers.mainThread())
                        .v(new ArrayList<>())
                        .z((result) -> {

                            broadcastViewModel.onWarningsLoaded(result);
                        })
                );
            } else {
                onUnexpectedEnd(false);
            }
        }
    }

    /**
     * Built once and cached. An owner or activity menu comes first, with the owner winning over
     * the activity, and the default menu is always last. Changing the owner after the first call
     * has no effect while the cache is set.
     */
    @NonNull
    public final List<LiveOptionsMenu> getOptionsMenus() {
        if (liveOptionsMenus == null) {
            ArrayList<LiveOptionsMenu> menuList = new ArrayList<>();

            if (optionsMenuOwner instanceof LiveOptionsMenu) {
                menuList.add((LiveOptionsMenu) optionsMenuOwner);
            } else if (this.activity instanceof LiveOptionsMenu) {
                menuList.add((LiveOptionsMenu) this.activity);
            }

            menuList.add(defaultOptionsMenu);
            liveOptionsMenus = menuList;
        }

        return liveOptionsMenus;
    }

    @Nullable
    public List<LiveOptionsMenu> liveOptionsMenus;

    /**
     * streamingViewModel must be set before this is called; the join event is not used.
     */
    public SingleSource waitForBroadcasterVideo(JoinChannelEvent event) throws Exception {
        return streamingViewModel.waitForBroadcasterVideo().C(Schedulers.io());
    }


    public final void showContentGuidelines(SnsBroadcastPermissions snsBroadcastPermissions) {
        String termsUrl = snsBroadcastPermissions.getTermsOfServicesUrl();
        Fragment contentGuidelinesFragment = ContentGuidelinesFragment.newInstance(
                snsBroadcastPermissions.getGuidelinesUrl(), termsUrl);

        // The request code depends on next-date mode, so the result can be routed back to the
        // right flow.
        contentGuidelinesFragment.setTargetFragment(null, !isNextDate()
                ? io.wondrous.sns.core.R.id.sns_request_content_guidelines
                : io.wondrous.sns.core.R.id.sns_request_content_guidelines_next_date);
        FragmentBuilder builder = new FragmentBuilder(activity);
        builder.fromActivity(activity);
        builder.fragment = contentGuidelinesFragment;
        builder.tag = ContentGuidelinesFragment.class.getSimpleName();
        // Reuses an existing guidelines fragment with the same tag on the content root instead of
        // stacking another.
        builder.reuseOrAttachFragment(android.R.id.content);
    }

    /**
     * success is unboxed, so it must not be null.
     */
    public final void handleStartResult(Boolean success) {
        if (success) {
            clearChallenge();
        } else {
            Toaster.show(activity, io.wondrous.sns.core.R.string.errors_generic_default_try_again);
        }
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public void onVideoDecoded(VideoDecodedEvent event) throws Exception {
        onStreamUidDecoded(event.getUid());
    }

    /**
     * Ignored once finishing or without a service. A timeout is tracked as a generic event
     * carrying the timeout name, then the broadcast is left after 500 ms. Any other error leaves
     * the channel and moves to the next broadcast.
     */
    public final void onJoinError(@NonNull Throwable error) {
        if (isFinishing()) {
            return;
        }
        if (broadcastService == null) {
            return;
        }

        if (error instanceof TimeoutException) {
            TrackingEvent event = TrackingEvent.JOIN_TIMED_OUT;
            Bundle bundle = new Bundle();
            bundle.putString("event", event.eventName);
            snsTracker.track(TrackingEvent.GENERIC, bundle);
            // Joining timed out: leave the broadcast after a short delay
            broadcastHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitBroadcast();
                }
            }, 500L);
        } else {
            // on error while joining move on to the next broadcast
            disposables2.add(streamingViewModel.leaveCurrentChannel().subscribe());
            showNextBroadcast(NextBroadcastReason.REASON_LOAD_ERROR);
        }
    }

    /**
     * The streamer menu closes either way. The dialog opens only for a request code not yet
     * handled and an existing broadcast, and that code is passed through to identify the result.
     */
    public final void showEditDescription(LiveDataEvent<Integer> event) {
        streamerMenuView.close();
        Integer dialogRequestCode = event.getContentIfNotHandled();

        if (dialogRequestCode != null && getBroadcast() != null) {
            String title = getStringById(io.wondrous.sns.core.R.string.sns_stream_description);
            String hint = getStringById(io.wondrous.sns.core.R.string.sns_add_description);
            String positiveText = getStringById(io.wondrous.sns.core.R.string.sns_save);
            // The current description pre-fills the input.
            String description = getBroadcast().getStreamDescription();
            SimpleTextInputDialogFragment.createInstance(title, hint, positiveText, description, dialogRequestCode.intValue())
                    .show(getHostFragmentManager(),
                            io.wondrous.sns.core.R.id.sns_edit_stream_description,
                            "dialog_edit_description");
        }
    }
}
