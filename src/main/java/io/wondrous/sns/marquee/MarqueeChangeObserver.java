/*
 * Reacts to LiveData changes on behalf of a MarqueeFragment, with switchId choosing the reaction:
 * fill the tile list, take the marquee off screen, open a broadcast, or bind the streaming
 * service. All four read and act on fields of the fragment passed in at construction.
 */
package io.wondrous.sns.marquee;

import androidx.lifecycle.Observer;

import com.meetme.util.android.FragmentUtils;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.conversations.recycler.LiveMarqueeFragmentHostView;

import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.VideoItem;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class MarqueeChangeObserver implements Observer {
    public final int switchId;

    public final MarqueeFragment fragment;

    public MarqueeChangeObserver(MarqueeFragment marqueeFragment, int i) {
        this.switchId = i;
        this.fragment = marqueeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int i = this.switchId;
        MarqueeFragment marqueeFragment = this.fragment;
        switch (i) {
            case 0:
                List<VideoItem> videos = (List) value;
                // A null list is ignored. An empty list still replaces the items and hides the
                // more adapter inside the concat adapter, while any tile shows it.
                if (videos != null) {
                    marqueeFragment.marqueeAdapter.setItems(videos);
                    marqueeFragment.concatAdapter.setAdapterVisible(marqueeFragment.moreAdapter, !videos.isEmpty());
                }
                return;
            case 1:
                Boolean shouldHide = (Boolean) value;
                if (Boolean.TRUE.equals(shouldHide)) {
                    // Only TRUE gets here. With a listener set, it must be a ConversationsFragment
                    // or the cast throws; that host drops the marquee fragment from its host view
                    // and hides both marquee sections. Without a listener, the fragment removes
                    // itself through its fragment manager.
                    MarqueeListener marqueeListener = marqueeFragment.listener;
                    if (marqueeListener != null) {
                        ConversationsFragment conversationsFragment = (ConversationsFragment) marqueeListener;
                        LiveMarqueeFragmentHostView hostView = conversationsFragment.marqueeHostView;
                        if (hostView != null) {
                            hostView.removeFragment();
                        }
                        RecyclerView.Adapter marqueeSection = conversationsFragment.marqueeFragmentBottom;
                        if (marqueeSection != null) {
                            conversationsFragment.contentAdapter.setAdapterVisible(marqueeSection, false);
                        }
                        RecyclerView.Adapter marqueeTitleSection = conversationsFragment.marqueeFragmentTop;
                        if (marqueeTitleSection != null) {
                            conversationsFragment.contentAdapter.setAdapterVisible(marqueeTitleSection, false);
                        }
                    } else {
                        FragmentUtils.removeFragment(marqueeFragment.requireFragmentManager(), marqueeFragment);
                    }
                }
                return;
            case 2:
                LiveDataEvent<ViewLiveBroadcastParams> liveEventParams = (LiveDataEvent) value;
                ViewLiveBroadcastParams params = liveEventParams.getContentIfNotHandled();
                // Navigation happens only when getContentIfNotHandled yields parameters, so an
                // event that yields null does nothing.
                if (params != null) {
                    marqueeFragment.navigator.navigateToBroadcast(marqueeFragment.requireContext(), null, params);
                }
                return;
            default:
                // Any id other than 0 to 2 lands here. Only TRUE binds the streaming service to
                // the fragment's lifecycle through the join view model.
                Boolean shouldBind = (Boolean) value;
                if (Boolean.TRUE.equals(shouldBind)) {
                    marqueeFragment.broadcastJoinViewModel.bindServiceWithLifecycle(marqueeFragment, marqueeFragment.streamingServiceHolder);
                }
                return;
        }
    }
}
