package io.wondrous.sns;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.DimenRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import com.faceunity.entity.GestureEffect;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.event.JoinChannelEvent;
import com.meetme.broadcast.faceunity.FUManager;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.util.Objects;
import com.meetme.util.Strings;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.Views;
import com.meetme.util.android.helper.InputHelper;
import com.meetme.util.android.ui.HeartView;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.di.viewmodel.ViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.VideoEventHandler;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.exception.InsufficientBalanceException;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.data.exception.battles.InvalidBattleChallengeException;
import io.wondrous.sns.data.model.GestureProduct;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewerKt;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason;
import io.wondrous.sns.data.model.polls.Poll;
import io.wondrous.sns.economy.GesturesPreferenceHelper;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.economy.UnlockablesDiskCacheCleaner;
import io.wondrous.sns.interfaces.LiveOptionsMenu;
import io.wondrous.sns.levels.view.LevelBadgeView;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateHelper;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.polls.end.PollsEndViewModel;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;
import io.wondrous.sns.views.SnsChatInputLayout;
import io.wondrous.sns.vipsettings.VipSettingsDialogFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

/**
 * Bridges broadcast service callbacks, view clicks, keyboard, top-fan, overflow-menu, next-date,
 * poll and challenge events to the activity's views, fragment and view models; most handlers are
 * no-ops when the helper or data they need is absent.
 */
public class LiveBroadcastActivityHelper implements
        com.meetme.broadcast.BroadcastCallback,
        View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener,
        TopFansAdapter.TopFansCallback, ViewerOverflowMenuView.ViewerOverflowMenuInterface,
        NextDateListener, SnsPollWidget.VoteCallback, ChallengesWidget.ChallengesCallback {

    @Nullable
    public SnsChatInputLayout chatInputLayout;
    public LevelBadgeView levelBadge;
    public AppCompatActivity activity;
    @Inject
    public SnsAppSpecifics appSpecifics;
    public SnsPollWidget pollWidget;
    @Inject
    public SnsImageLoader imageLoader;
    public SnsStreamerMenuView streamerMenuView;
    @Inject
    public LiveFlags liveFlags;
    @Inject
    public MiniProfileViewManager miniProfileViewManager;
    public ViewerOverflowMenuView viewerOverflowMenu;
    @Inject
    public VideoRepository videoRepository;
    @Nullable
    public BroadcastAdapter broadcastAdapter;
    @Inject
    public GiftsRepository giftsRepository;
    public boolean isBroadcaster;
    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;
    @ViewModel
    @Inject
    public BotwViewModel botwViewModel;
    @ViewModel
    @Inject
    public VideoFeaturesViewModel videoFeaturesViewModel;
    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;
    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;
    public boolean nextContestantPending;
    @ViewModel
    @Inject
    public PollsVoteViewModel pollsVoteViewModel;
    @ViewModel
    @Inject
    public PollsStartViewModel pollsStartViewModel;
    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;
    @ViewModel
    @Inject
    public PollsEndViewModel pollsEndViewModel;
    @Deprecated
    public VideoEventHandler videoEventHandler;
    @Nullable
    public StreamingViewModel streamingViewModel;
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;
    @Nullable
    public ChatMessagesFragment chatMessagesFragment;
    @Inject
    public BroadcastTracker broadcastTracker;
    @Inject
    public SnsTracker snsTracker;
    public HeartView heartView;
    public LinearLayout controlsLayout;
    public ToggleButton toggleButton;
    @Inject
    public AnimationsDisplayManager animationsDisplayManager;
    public View headerView;
    @Inject
    public UnlockablesDiskCacheCleaner unlockablesCacheCleaner;
    public View footerView;
    @Inject
    public GesturesPreferenceHelper gesturesPreferenceHelper;
    public View controlsView;
    @Inject
    public RewardMenuTooltipPreference rewardMenuTooltipPreference;
    public ActionMenuView actionMenuView;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();
    @Nullable
    public String broadcasterId = null;
    @Nullable
    public String pendingBroadcastId = null;
    /**
     * Stays null until an intent without an app link is handled; after that it is only appended
     * to, so repeated intents accumulate videos.
     */
    @Nullable
    public List<SnsVideo> videos = null;
    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();
    public int broadcastStatus = 0;
    public int broadcastState = 0;
    public final LiveBroadcastActivityHelper.BroadcastPageChangedListener pageChangeListener = new LiveBroadcastActivityHelper.BroadcastPageChangedListener();
    public boolean isResumed = false;
    /**
     * Gesture type name to selected gesture id, filled by restoreGestureSelections; a later
     * gesture of the same type overwrites the earlier one.
     */
    public Map<String, String> attributes = new HashMap<>();
    public CompositeDisposable disposables2 = new CompositeDisposable();
    /**
     * True while the sharing overlay is displayed; read when the options menu is prepared.
     */
    public boolean closeButtonHidden = false;

    public void onJoinChannel3(JoinChannelEvent joinChannelEvent)
            throws Exception
    {
        // broadcastState receives the uid reported by the join event.
        broadcastState = joinChannelEvent.getUid();
    }

    @Override
    public void onNextDateSuccessDate() {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.broadcastControls.onNextDateSuccessDate();
        }
    }

    @Override
    public void onNextDateNextContestantClick() {
        // Only the streamer-side helper can advance contestants; with any other helper, or none,
        // the click does nothing.
        if (nextDateHelper instanceof StreamerNextDateHelper) {
            // Marked pending before the request so the flag is already set when the resulting
            // callbacks arrive.
            nextContestantPending = true;
            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                throw null;
            }
            ((StreamerNextDateHelper) nextDateHelper).nextContestant(NextDateContestantEndReason.NEXT);
        }
    }

    /**
     * Only the broadcaster ends a poll; viewers, or a missing current poll, make this a no-op.
     */
    @Override
    public void onPollEndedButtonClicked() {
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }
        Poll poll = broadcastViewModel.currentPoll.getValue();
        if (poll == null) {
            return;
        }
        if (isBroadcaster) {
            pollsEndViewModel.endPoll(poll.getId());
        }
    }

    @Override
    public void onNextDateVoteButtonClick(int contestantIndex) {
        // Votes are only sent through the viewer-side helper; other helper types ignore the click.
        if (nextDateHelper instanceof ViewerNextDateHelper) {
            ((ViewerNextDateHelper) nextDateHelper).voteForNextDateContestant(contestantIndex);
        }
    }

    @Override
    public void onNextDateReportContestantClick(@NonNull String contestantId, @NonNull String reportReason) {
        if (nextDateHelper != null) {
            final String videoId = SnsUtils.getVideoObjectId(getBroadcast());
            // Without a video id no report is sent.
            if (videoId == null) {
                if ((SnsAppSpecificsTagged) appSpecifics == null) {
                    throw null;
                }
                return;
            }
            nextDateHelper.onReportContestantClick(videoId, contestantId, reportReason);
        }
    }

    @Override
    public void onQueueUpdated(final int queueCount) {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.broadcastControls.setQueueCount(queueCount);
        }
    }

    /**
     * Must run on the main thread since it touches the poll widget and the controls; a null poll
     * is ignored.
     */
    @MainThread
    public final void updatePollWidget(@Nullable Poll poll) {
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }
        if (poll == null) {
            return;
        }
        // Dispatch on the position of the poll's action in its enum
        switch (poll.getAction().ordinal()) {
            // Branches depend on the declaration order of the action enum, so reordering its
            // constants changes which branch runs; ordinals outside 0 to 3 do nothing.
            case 1:
                // An already active poll is updated in place; otherwise controls and the bottom
                // menu are refreshed only when setup reports it showed the widget.
                if (broadcastViewModel.hasActivePoll()) {
                    pollWidget.update(poll);
                } else if (pollWidget.setup(poll, !isBroadcaster)) {
                    animateControls(View.VISIBLE);
                    updateBottomMenu();
                }
                break;
            case 2:
                toggleWinningPoll(false);
                break;
            case 0:
            case 3:
                if (pollWidget.setup(poll, !isBroadcaster)) {
                    animateControls(View.VISIBLE);
                    updateBottomMenu();
                }
                break;
        }
    }

    @MainThread
    public final void handlePollError(Throwable throwable) {
        // Only an insufficient balance opens the recharge screen; every other poll error is
        // dropped here.
        if (throwable instanceof InsufficientBalanceException) {
            showRechargeScreen(RechargeMenuSource.POLLS);
        }
    }

    @Override
    public void onShoutoutClicked(String message) {
        showMiniProfile(message, false, "miniprofile_via_stream_chat");
    }

    /**
     * A VIEW intent whose URI has path segments is treated as an app link and skips the extras
     * entirely; a VIEW intent with no URI falls through to the extras. A null intent changes
     * nothing.
     */
    public final void handleIntent(@Nullable Intent data) {
        boolean handledAppLink = false;
        if (data != null) {
            if (Intent.ACTION_VIEW.equals(data.getAction())) {
                Uri appLinkData = data.getData();
                if (appLinkData != null) {
                    if ((SnsAppSpecificsTagged) appSpecifics == null) {
                        throw null;
                    }
                    List<String> pathSegments = appLinkData.getPathSegments();
                    if (pathSegments != null) {
                        handledAppLink = true;
                        // The first path segment is the broadcaster id, for example "/abc" gives
                        // "abc"; an empty path or empty first segment sends the user to browse
                        // instead.
                        if (!pathSegments.isEmpty() && !pathSegments.get(0).isEmpty()) {
                            broadcasterId = pathSegments.get(0);
                            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                                throw null;
                            }
                            // App links are tracked as direct, with score "0" and no filters.
                            broadcastViewModel.trackingSource = "direct";
                            broadcastViewModel.trackingScore = !Strings.isEmpty(null) ? null : "0";
                            broadcastViewModel.trackingFilters = null;
                        } else {
                            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                                throw null;
                            }
                            navigateToBrowse2();
                        }
                    }
                }
            }

            if (!handledAppLink) {
                if (videos == null) {
                    videos = new ArrayList<>();
                }
                isBroadcaster = data.getBooleanExtra("is_broadcaster", false);
                ArrayList<String> broadcastIds = data.getStringArrayListExtra("broadcast_ids");
                broadcasterId = data.getStringExtra("broadcaster_id");
                pendingBroadcastId = data.getStringExtra("broadcast_id");
                data.getIntExtra("tab_position", -1);

                // Tracking values are only overwritten when the intent carries a "source" extra.
                if (broadcastViewModel != null && data.hasExtra("source")) {
                    String source = data.getStringExtra("source");
                    String score = data.getStringExtra("score");
                    SnsSearchFilters filters = data.getParcelableExtra("filters");
                    broadcastViewModel.trackingSource = source;
                    // A missing or empty score is recorded as "0".
                    broadcastViewModel.trackingScore = !Strings.isEmpty(score) ? score : "0";
                    broadcastViewModel.trackingFilters = filters;
                }
                // Each id becomes one broadcast object, appended in the order given.
                if (broadcastIds != null && !broadcastIds.isEmpty()) {
                    Iterator<String> iterator = broadcastIds.listIterator();
                    while (iterator.hasNext()) {
                        videos.add(videoRepository.createBroadcastObject(iterator.next()));
                    }
                }
            }
        }
    }

    public void onBroadcastLoadError(@SuppressWarnings("unused") Void aVoid) {
        Toaster.show(activity, R.string.sns_broadcast_load_error);
        exitBroadcast();
    }

    @Override
    public void onSnapchatSharingOverlayDisplayed(boolean overlayDisplayed) {
        closeButtonHidden = overlayDisplayed;
        refreshOptionsMenu();
    }

    @Override
    public void onVoteOptionClicked(@NonNull SnsPollWidget.VoteOption option) {
        Poll poll = broadcastViewModel.currentPoll.getValue();
        if (poll == null) {
            return;
        }
        pollsVoteViewModel.sendVote(poll, option);
    }

    public final boolean handleMenuItemClick(MenuItem item) {
        // The first menu that consumes the item wins; later menus are not asked.
        for (LiveOptionsMenu optionsMenu : getOptionsMenus()) {
            boolean result = optionsMenu.onMenuItemClick(item);
            if (result) {
                return true;
            }
        }
        return false;
    }

    public final void updateBroadcastAdapter(List<SnsVideo> videos) {
        // No adapter means nothing is added.
        if (broadcastAdapter == null) {
            return;
        }

        // The page-change listener sees selectionMode false only while videos are being added, and
        // true again afterwards.
        pageChangeListener.selectionMode = false;
        broadcastAdapter.addVideos(videos);
        pageChangeListener.selectionMode = true;
    }

    public final void prepareOptionsMenu(Menu menu) {
        for (LiveOptionsMenu optionsMenu : getOptionsMenus()) {
            optionsMenu.onPrepareMenu(menu);
        }
    }

    public void refreshOptionsMenu() {
        // Re-runs every options menu's prepare step against the action menu's current items.
        prepareOptionsMenu(actionMenuView.getMenu());
    }

    @Override
    public void overflowMenuBtnClicked(boolean show, boolean overrideLayoutAnimation, int width) {
        broadcastViewModel.overflowMenuShown.onNext(show);

        final LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(activity,
                show? R.anim.sns_layout_animation_in_from_bottom: R.anim.sns_layout_animation_out_to_bottom);

        // When hiding with an override, the menu is removed and chat restored only after the out
        // animation's duration, so the animation can play before the view goes GONE.
        if (!show && overrideLayoutAnimation) {
            broadcastHandler.postDelayed(() -> {
                viewerOverflowMenu.setVisibility(View.GONE);
                if (chatMessagesFragment != null) {
                    chatMessagesFragment.setChatVisibility(View.VISIBLE);
                }
            }, lac.getAnimation().getDuration());
        } else {
            if (chatMessagesFragment != null) {
                // Chat is made INVISIBLE, not GONE, while the menu covers it, so its layout space
                // is kept.
                chatMessagesFragment.setChatVisibility(show? View.INVISIBLE: View.VISIBLE);
            }

            Views.setVisible(show, viewerOverflowMenu);
        }

        viewerOverflowMenu.setLayoutAnimation(lac);
        viewerOverflowMenu.startLayoutAnimation();
        viewerOverflowMenu.setLayoutWidth(width);
    }

    /**
     * Re-applies saved gesture selections that are still usable and drops the rest from
     * preferences. Example: saved [a, b], a unlocked and downloaded, b locked gives a applied, b
     * removed, [a] saved.
     */
    public final void restoreGestureSelections(List<GestureProduct> gestureProducts) {
        // Without a broadcast service or a product list nothing is applied and nothing is pruned.
        if (broadcastService == null || gestureProducts == null) {
            return;
        }

        List<String> selectedGestures = gesturesPreferenceHelper.getSelectedGestureIds();
        boolean emptySelections = false;

        // Removal goes through the iterator, so the list returned for the selected ids must
        // support remove.
        for (ListIterator<String> iterator = selectedGestures.listIterator();
                iterator.hasNext();) {
            String selectedId = iterator.next();
            boolean found = false;
            for (GestureProduct product : gestureProducts) {
                if (product.getId().equals(selectedId)) {
                    // A locked or not yet downloaded product leaves found false, so its id is
                    // pruned just like an id with no product.
                    if (!product.isUnlocked() || product.getPathToDownloadedSource() == null) {
                        break;
                    }
                    final GestureEffect effect = new GestureEffect(selectedId, product.getPathToDownloadedSource(), product.getType().name());
                    final FUManager fuManager = broadcastService.getStreamer().fuManager;
                    if (fuManager != null) {
                        fuManager.onEffectSelected(effect, true);
                    }
                    attributes.put(product.getType().name(), selectedId);
                    found = true;
                    break;
                }
            }

            if (!found) {
                iterator.remove();
                emptySelections = true;
            }
        }

        // Preferences are written only when at least one id was removed.
        if (emptySelections) {
            gesturesPreferenceHelper.saveSelectedGestureIds(selectedGestures);
        }
    }

    public final void handleBattleError(@NonNull Throwable throwable) {
        // Falls back to the generic message for any exception other than the two battle ones.
        @StringRes int errorRes = R.string.errors_generic_default_try_again;

        if (throwable instanceof InvalidBattleChallengeException) {
            errorRes = R.string.sns_battles_invalid_challenge;
        } else if (throwable instanceof TemporarilyUnavailableException) {
            errorRes = R.string.sns_battles_maintenance_toast;
        }

        Toaster.show(activity, errorRes);
    }

    public final void loadLevelBadge(@Nullable String imageUrl) {
        levelBadge.loadBadgeImage(imageLoader, imageUrl);
    }

    @Deprecated
    public boolean handleBackPressed2() {
        // Always returns false so the back press still gets its normal handling after the tooltip
        // is dismissed.
        dismissTooltip();
        return false;
    }

    public void onFetchBroadcastError(Throwable throwable) throws Exception {
        // Only timeouts are retried, by reloading the current broadcast; other errors and a
        // missing broadcast do nothing.
        if (throwable instanceof TimeoutException) {
            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                throw null;
            }
            SnsVideo video = getBroadcast();
            if (video != null) {
                broadcastViewModel.reloadBroadcast(video.getObjectId());
            }
        }
    }

    public void onJoinBattleError(Throwable throwable) throws Exception {
        // Every error is tracked, but only timeouts are shown to the user.
        snsTracker.trackException(throwable);

        if (throwable instanceof TimeoutException) {
            Toaster.showText(activity, "Timeout while joining other battle streamer.");
        }
    }

    public void onBattleJoinStarted(BroadcastFragment broadcastFragment, SnsBattle battle, Disposable disposable) throws Exception {
        // Controls are hidden before the fragment starts joining the battle.
        animateControls(View.GONE);
        broadcastFragment.joinBattle(battle, false, broadcastViewModel.battleConfig);
    }

    /**
     * The manager must be a ConfigurableMiniProfileFragmentManager or the cast throws; a null or
     * false flag turns the modern dialog off.
     */
    public void onMiniProfileFlagChanged(Boolean modernForTest) {
        ((ConfigurableMiniProfileFragmentManager) miniProfileViewManager).modernDialogEnabled = Boolean.TRUE.equals(modernForTest);
    }

    public final void setButtonMargins(@DimenRes int endMargin, @DimenRes int bottomMargin) {
        ViewGroup.LayoutParams params = heartView.getLayoutParams();
        // Margins are applied only when the heart view's layout params support them; dimension
        // resources are converted to pixels.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd(getActivityResources().getDimensionPixelSize(endMargin));
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = getActivityResources().getDimensionPixelSize(bottomMargin);
        }
    }

    @Override
    public void onStartBroadcast(@NonNull SnsVideo video) {
        // A null video throws NullPointerException, and a caller that is not broadcasting gets
        // IllegalStateException.
        if (video == null) {
            throw null;
        }
        if (!isBroadcasting()) {
            throw new IllegalStateException("Only a broadcaster can start a broadcast");
        }
        broadcastTracker.markBroadcastStartFromSource(getTrendingSourceTag());
        // Joining the channel, keeping the screen on and showing controls happen only while
        // resumed; levels and the broadcasting flag are updated either way.
        if (isResumed) {
            StreamingViewModel streamingViewModel = this.streamingViewModel;
            // A resumed helper must already have its streaming view model.
            Objects.requireNonNull(streamingViewModel);
            // The join subscription is kept in disposables2 so it is disposed with them; channel
            // events are handled on the main thread.
            disposables2.add(streamingViewModel.joinAsBroadcaster(video.getObjectId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> handleChannel(event.getChannel())));
            getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            refreshOptionsMenu();
            setControlsVisibility(View.VISIBLE);
        }
        levelsViewModel.setFromBroadcast(video);

        BroadcastViewModel broadcastViewModel = this.broadcastViewModel;
        broadcastViewModel.setBroadcasting(isBroadcasting());
    }

    @Override
    public void removeGuestBroadcaster() {
        final SnsVideoGuestBroadcast guestBroadcast = this.guestBroadcast;
        if (guestBroadcast != null) {
            // A viewer is offered the end-guest dialog; the broadcaster gets a kick confirmation
            // whose result comes back under sns_request_kick_my_guest.
            if (!isBroadcaster) {
                showEndGuestDialog();
            } else {
                String title;
                String msg;
                // Name the guest in the confirmation when a first name is known
                final SnsVideoViewerKt guestBroadcaster = guestBroadcast.getVideoViewer();
                if (guestBroadcaster != null && guestBroadcaster.getUserDetails() != null
                        && !Strings.isEmpty(guestBroadcaster.getUserDetails().getFirstName())) {
                    final String firstName = guestBroadcaster.getUserDetails().getFirstName();
                    title = activity.getString(R.string.sns_guest_kick_confirmation_title, firstName);
                    msg = activity.getString(R.string.sns_guest_kick_confirmation_msg, firstName);
                } else {
                    title = getStringById(R.string.sns_guest_kick_confirmation_title_no_name);
                    msg = getStringById(R.string.sns_guest_kick_confirmation_msg_no_name);
                }
                SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                        .setTitle(title)
                        .setMessage(msg)
                        .setNegativeButton(R.string.cancel)
                        .setPositiveButton(R.string.sns_guest_kick_confirmation_positive);

                builder.show(getHostFragmentManager(), null, R.id.sns_request_kick_my_guest);
            }
        } else {
            // With no current guest there is nothing to confirm, so guest state is cleared
            // directly.
            clearGuest();
        }
    }

    @Override
    public void onToggleViewsForBattles(int visibility) {
        chatInputLayout.setBattleVisibility(visibility);
        // Hiding battle views also closes the keyboard; showing them does not reopen the menu or
        // keyboard.
        if (visibility != View.VISIBLE) {
            // collapse the streamer menu view (if it's visible) for battles
            streamerMenuView.close();
            InputHelper.hideKeyboard(activity);
        }
        // INVISIBLE and GONE both publish false; only VISIBLE publishes true.
        broadcastViewModel.battleViewsVisible.onNext(visibility == View.VISIBLE);
    }

    @Override
    public void onTopFanItemClicked(@NonNull SnsUserDetails details) {
        showMiniProfile(details, findBroadcastFragment().isBroadcaster, false, "miniprofile_via_stream_top3_fans_in_stream");
    }

    @Override
    public void onVipBtnClicked() {
        SnsVideo broadcast = getBroadcast();
        VipSettingsDialogFragment.show(broadcast.getObjectId(), getHostFragmentManager());
    }
}
