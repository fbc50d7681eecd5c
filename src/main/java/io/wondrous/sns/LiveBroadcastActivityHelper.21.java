package io.wondrous.sns;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.snackbar.Snackbar;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Views;
import com.meetme.util.android.helper.InputHelper;
import com.meetme.util.android.ui.HeartView;
import com.selvetor.di.viewmodel.ViewModel;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.chat.ui.views.SnsChatShoutoutsView;
import io.wondrous.sns.chat.ui.views.SnsShoutoutLineView;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.config.EconomyConfig;
import io.wondrous.sns.interfaces.LiveOptionsMenu;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.FreeGiftView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;

import javax.inject.Inject;

/**
 * Bridges the live-broadcast screen and its widgets. It handles the options menu, paging between
 * broadcasts and the various widget callbacks, and keeps per-page state in public fields.
 */
public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener, KeyboardChangeListener.OnKeyboardChangedListener,
        TopFansAdapter.TopFansCallback, ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {

    public TextView titleView;
    public ImageView avatarImageView;
    @Nullable
    public Snackbar snackbar;
    public AppCompatActivity activity;
    @Nullable
    public CountDownTimer countDownTimer;
    @Inject
    public LiveFlags liveFlags;
    @Nullable
    public String pendingText;
    public BroadcastTopFansView topFansView;
    @Nullable
    public BroadcastAdapter broadcastAdapter;
    @Inject
    public GiftsRepository giftsRepository;
    @Nullable
    public ChatInputFragment chatInputFragment;
    public boolean reportDisabled;
    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;
    public Observable<EconomyConfig> economyConfig;
    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;
    @ViewModel
    @Inject
    public PollsStartViewModel pollsStartViewModel;
    @Nullable
    public Runnable pendingRunnable;
    @ViewModel
    @Inject
    public ChallengesViewModel challengesViewModel;
    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;
    public View contentView;
    public TextView labelView;
    @Inject
    public NavigationController.Factory navigationControllerFactory;
    public TextView secondLabelView;
    @Nullable
    public ChatMessagesFragment chatMessagesFragment;
    public SnsBroadcastsViewPager broadcastsViewPager;
    @Inject
    public SnsTracker snsTracker;
    public HeartView heartView;
    public CoordinatorLayout coordinatorLayout;
    public BroadcastInterruptionView mInterruption;
    public View overlayView;
    public ToggleButton toggleButton;
    @Inject
    public AnimationsDisplayManager animationsDisplayManager;
    public View controlsView;
    public View footerView;
    public View headerView;
    @Nullable
    public String pendingProfileId;
    public FreeGiftView freeGiftView;
    public SnsRewardsView rewardsView;
    public int count = 0;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();
    @Nullable
    public String pendingValue = null;
    public int broadcastStatus = 0;
    public CompositeDisposable disposables = new CompositeDisposable();
    public TooltipHelper tooltipHelper = new TooltipHelper();
    public boolean closeButtonHidden = false;

    // Intentionally empty.
    public void skipAction() {}

    // Intentionally empty.
    public void skipUpdate() {}

    public class LbahOptionsMenu implements LiveOptionsMenu {

        private LbahOptionsMenu() {}

        @Override
        public void onCreateMenu(MenuInflater inflater, Menu menu) {
            inflater.inflate(io.wondrous.sns.core.R.menu.sns_broadcast, menu);
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == io.wondrous.sns.core.R.id.btn_close) {
                // A close interceptor gets the first say. The click counts as handled either way,
                // so the menu never falls back to a default close.
                if (!interceptClose()) {
                    closeBroadcast();
                }
                return true;
            }
            if (itemId == io.wondrous.sns.core.R.id.btn_report) {
                BroadcastViewModel model = broadcastViewModel;
                // With confirmation on, reporting waits for the dialog's result under the request
                // id. Otherwise the current broadcast is reported at once.
                if (model.reportConfirmationEnabled) {
                    new SimpleDialogFragment.Builder()
                            .setTitle(io.wondrous.sns.core.R.string.sns_report_broadcaster_confirmation_title)
                            .setMessage(io.wondrous.sns.core.R.string.sns_report_broadcaster_confirmation_message)
                            .setNegativeButton(io.wondrous.sns.core.R.string.cancel)
                            .setPositiveButton(io.wondrous.sns.core.R.string.sns_report_broadcaster_confirmation_positive)
                            .show(getFragmentManager(), "report_confirmation",
                                    io.wondrous.sns.core.R.id.sns_request_to_report_broadcast);
                } else {
                    model.reportBroadcast(getBroadcast());
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPrepareMenu(Menu menu) {
            MenuItem reportItem = menu.findItem(io.wondrous.sns.core.R.id.btn_report);
            boolean reportVisible = false;
            if (!reportDisabled && !broadcastViewModel.isReportUnavailable()) {
                BaseNextDateHelper helper = nextDateHelper;
                // With no next-date helper the user counts as a non-contestant, so report stays
                // visible. Only active contestants lose it.
                if (!(helper != null && helper.isUserActiveStreamContestant())) {
                    reportVisible = true;
                }
            }
            reportItem.setVisible(reportVisible);
            menu.findItem(io.wondrous.sns.core.R.id.btn_close).setVisible(!closeButtonHidden);
        }
    }

    public class BroadcastPageChangedListener implements ViewPager.OnPageChangeListener {
        public int mScrollState;
        public boolean mSelectionEnabled = true;
        /**
         * Starts at -1, below every real page, so the first selection always counts as a switch
         * and tracks as "right".
         */
        public int mPageSelected = -1;
        public int mSwitchCount = 0;
        /**
         * Defaults to the next button, so any page change not seen as a swipe is tracked that way.
         */
        public NextBroadcastReason mReason = NextBroadcastReason.REASON_NEXT_BUTTON;

        private BroadcastPageChangedListener() {}

        @Override
        public void onPageScrollStateChanged(int scrollState) {
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                // Message 10 goes out only after the pager has stayed idle for 500 ms. Any new
                // drag or settle removes it, so it fires once per settled page.
                broadcastHandler.sendEmptyMessageDelayed(10, 500L);
            } else {
                broadcastHandler.removeMessages(10);
            }

            // Settling straight after a drag means the user flung the page, which is tracked as a
            // swipe. Settling without a drag keeps the earlier reason.
            if ((scrollState == ViewPager.SCROLL_STATE_SETTLING) && (mScrollState == ViewPager.SCROLL_STATE_DRAGGING)) {
                mReason = NextBroadcastReason.REASON_SWIPE;
            } else if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                mReason = NextBroadcastReason.REASON_NEXT_BUTTON;
            }

            // Stored last so the check above compares against the previous state.
            mScrollState = scrollState;
        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            // This fades the outgoing page's chat and rewards. Moving forward from the current
            // page at offset 0.25 gives alpha 0.75. Dragging back to the previous page uses the
            // raw offset, so alpha also drops as the current page leaves.
            if (broadcastsViewPager.getCurrentItem() == position) {
                offset = 1.f - offset;
            }

            Fragment f = chatMessagesFragment;
            if (f != null) {
                View rootView = f.getView();
                if (rootView != null) {
                    rootView.setAlpha(offset);
                }
            }
            rewardsView.setAlpha(offset);
        }

        @Override
        public void onPageSelected(int position) {
            // With selection disabled, the per-page reset below is skipped. The fans dialog,
            // tooltip and selected position are still updated.
            if (mSelectionEnabled) {
                ChatMessagesFragment chatFragment = chatMessagesFragment;
                if (chatFragment != null) {
                    SnsChatShoutoutsView shoutoutsView = chatFragment.shoutoutsView;
                    if (shoutoutsView != null) {
                        shoutoutsView.queue.clear();
                        SnsShoutoutLineView firstLine = shoutoutsView.firstLine;
                        firstLine.lineView.clearAnimation();
                        firstLine.lineView.setVisibility(View.INVISIBLE);
                        SnsShoutoutLineView secondLine = shoutoutsView.secondLine;
                        secondLine.lineView.clearAnimation();
                        secondLine.lineView.setVisibility(View.INVISIBLE);
                    }
                    // Undoes the fade applied in onPageScrolled so the chat is opaque on the new
                    // page.
                    if (chatMessagesFragment.getView() != null) {
                        chatMessagesFragment.getView().setAlpha(1f);
                    }
                }
                tooltipHelper.hideAllTooltips();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (snackbar != null) {
                    snackbar.b(3);
                }
                broadcastHandler.sendEmptyMessage(17);
                dismissFansDialog();
                dismissTooltip();
                controlsView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                toggleButton.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                topFansView.setVisibility(View.GONE);
                setControlsVisibility(View.GONE);
                setOverlayVisibility(View.GONE, true, false);
                InputHelper.hideKeyboard(activity);

                Views.setVisible(Boolean.FALSE, rewardsView, avatarImageView);

                if (chatInputFragment != null) {
                    chatInputFragment.onBattleEnded();
                    chatInputFragment.resetState();
                    chatInputFragment.dismissPanels();
                }
                toggleWinningPoll(true);

                clearChallenge();
                challengesViewModel.onCleared();

                endGuestBroadcast();

                BroadcastFragment broadcastFragment = findBroadcastFragment();
                if (broadcastFragment != null) {
                    broadcastFragment.battleView.cleanupBattle();
                    broadcastFragment.battleView.setVisibility(View.GONE);
                }

                // Tracking and reason handling run only for a real change of page, not a
                // reselection of the same one.
                if (position != mPageSelected) {
                    Bundle bundle = new Bundle();
                    // A null reason is tracked as unknown rather than failing.
                    NextBroadcastReason reason = mReason == null
                            ? NextBroadcastReason.REASON_UNKNOWN
                            : mReason;
                    bundle.putString("reason", reason.getTrackingValue());
                    bundle.putString("direction", position > mPageSelected ? "right" : "left");
                    bundle.putInt("page position (i)", position);
                    bundle.putString("page position (s)", String.valueOf(position));
                    // Pre-increment, so the first switch reports a count of 1.
                    bundle.putInt("count", ++mSwitchCount);
                    snsTracker.track(TrackingEvent.LIVE_VIDEO_SWITCH, bundle);
                    // These cases depend on the enum's declaration order. Reordering
                    // NextBroadcastReason changes which suffix each reason gets.
                    if (mReason != null) {
                        // Tracking suffix by the reason's position in NextBroadcastReason
                        switch (mReason.ordinal()) {
                            case 0:
                                pendingProfileId = "_next";
                                break;
                            case 1:
                                pendingProfileId = "_swipe";
                                break;
                            case 2:
                                pendingProfileId = null;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                pendingProfileId = "_autonext";
                                break;
                            // Any reason past the listed ordinals leaves the previous suffix in
                            // place.
                            default:
                                break;
                        }
                    }
                    // Reset after tracking so the next change of page is a swipe only if a new
                    // drag shows it.
                    mReason = NextBroadcastReason.REASON_NEXT_BUTTON;
                    broadcastStatus = 0;
                    topFansView.clear();
                }
                freeGiftView.setOnClickListener(null);
                freeGiftView.giftImage.setImageDrawable(null);
                freeGiftView.setVisibility(View.GONE);

                animationsDisplayManager.resume();

                broadcastViewModel.setBroadcastLoaded(false);
            }
            // Runs whether or not selection is enabled, so no fans dialog or tooltip outlives a
            // change of page.
            dismissFansDialog();
            dismissTooltip();
            // Updated after the comparison above, which needs the old page.
            mPageSelected = position;
            // set selected
            broadcastViewModel.setSelectedPosition(position, broadcastAdapter.getCount());
        }
    }

    @Deprecated
    public class BroadcastHandler extends Handler {

        private BroadcastHandler() {}
    }
}
