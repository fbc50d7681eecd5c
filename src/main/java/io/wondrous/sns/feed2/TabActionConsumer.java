/*
 * Consumer whose constructor index picks one of thirteen actions, mostly on LiveFeedTabsFragment.
 * They open leaderboards, scheduled shows, a streamer profile, the broadcast end screen or
 * favourites, update tab options, trigger a refresh or prompt, and expand the app bar. The default
 * instead fills a ModalBuilder with LiveFeedFragment strings. The held fragment and the accepted
 * value are cast in each case, so index, fragment type and emitted value type must agree or a
 * ClassCastException follows. Several cases ignore their value.
 */
package io.wondrous.sns.feed2;

import androidx.core.util.Consumer;

import io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedActivity;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.followers.FavoritesTab;
import io.wondrous.sns.fragment.ModalBuilder;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.leaderboard.main.LeaderboardDialogFragment;
import io.wondrous.sns.streamerprofile.StreamerProfileLauncher;
import io.wondrous.sns.tracking.TrackingEvent;

import kotlin.Unit;

import navigation.MiniProfileNavigator;

import sns.core.R;
import sns.option.Option;

public final class TabActionConsumer implements Consumer {
    private final int caseIndex;
    private final SnsDaggerFragment fragment;

    public TabActionConsumer(SnsDaggerFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                LiveFeedTabsFragment liveFeedTabsFragment = (LiveFeedTabsFragment) this.fragment;
                Unit unit = (Unit) obj;
                LeaderboardDialogFragment.show(liveFeedTabsFragment);
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                ((LiveFeedTabsFragment) this.fragment).tracker.track(TrackingEvent.SCHEDULED_SHOWS_CALENDAR_CLICKED);
                MiniProfileNavigator navigator = ((LiveFeedTabsFragment) this.fragment).navigator;
                navigator.navigate(navigator.appSpecifics.getScheduledShowsActivityIntent(navigator.context));
                return;
            case 2:
                ((LiveFeedTabsFragment) this.fragment).viewModel.promptRequested.postValue(Boolean.TRUE);
                return;
            case 3:
                SnsUserDetails snsUserDetails = (SnsUserDetails) obj;
                ((LiveFeedTabsFragment) this.fragment).tracker.track(TrackingEvent.CLICK_LINK_STREAMER_OFFLINE);
                // Tracks the offline-streamer click, then opens the profile with the source label
                // "Inactive Stream" and the flag true.
                StreamerProfileLauncher.launchFor((LiveFeedTabsFragment) this.fragment, snsUserDetails, "Inactive Stream", true);
                return;
            case 4:
                LiveFeedTabsFragment liveFeedTabsFragment2 = (LiveFeedTabsFragment) this.fragment;
                SnsUserDetails snsUserDetails2 = (SnsUserDetails) obj;
                // Unlike case 5, this uses getContext, not requireContext, so no exception is
                // raised here when the fragment is detached.
                liveFeedTabsFragment2.startActivity(BroadcastEndExtendedActivity.getIntent(snsUserDetails2.getTmgUserId(), liveFeedTabsFragment2.getContext()));
                return;
            case 5:
                LiveFeedTabsFragment liveFeedTabsFragment3 = (LiveFeedTabsFragment) this.fragment;
                Unit unit2 = (Unit) obj;
                // requireContext throws IllegalStateException if the fragment is not attached.
                liveFeedTabsFragment3.startActivity(liveFeedTabsFragment3.appSpecifics.getFavoritesActivityIntent(liveFeedTabsFragment3.requireContext(), FavoritesTab.FOLLOWING));
                return;
            case 6:
                Boolean bool2 = (Boolean) obj;
                ((LiveFeedTabsFragment) this.fragment).faceProcessors.prefetchFaceAIProcessors();
                return;
            case 7:
                Option option = (Option) obj;
                ((LiveFeedTabsFragment) this.fragment).updateTabOption(option, LiveFeedTab.DISCOVER);
                return;
            case 8:
                ((LiveFeedTabsFragment) this.fragment).viewModel.refreshSubject.onNext(Boolean.TRUE);
                return;
            case 9:
                Option option2 = (Option) obj;
                ((LiveFeedTabsFragment) this.fragment).updateTabOption(option2, LiveFeedTab.BATTLES);
                return;
            case 10:
                Option option3 = (Option) obj;
                ((LiveFeedTabsFragment) this.fragment).updateTabOption(option3, LiveFeedTab.SPOTLIGHT);
                return;
            case 11:
                ((LiveFeedTabsFragment) this.fragment).appBarLayout.setExpanded(true, false, true);
                return;
            // Any index above 11 fills the modal with the photo-required title, message and OK
            // button, and the held fragment must then be a LiveFeedFragment.
            default:
                ModalBuilder modalBuilder = (ModalBuilder) obj;
                modalBuilder.setTitle(((LiveFeedFragment) this.fragment).getString(R.string.sns_go_live_photo_required_title));
                modalBuilder.setMessage(((LiveFeedFragment) this.fragment).getString(R.string.sns_go_live_photo_required_message));
                modalBuilder.setPositiveBtn(((LiveFeedFragment) this.fragment).getString(sns.common.ui.R.string.sns_btn_ok));
                return;
        }
    }
}
