/*
 * Reacts to LiveData changes for browse, gold-conversion, broadcast, live-feed and marquee screens
 * through one Observer whose int type, fixed at construction, picks the branch in onChanged. Each
 * branch casts target, secondary and the changed value to the types it needs, so the constructor's
 * arguments must match the type or the casts throw ClassCastException. The only mutable state is
 * searchFiltersSource, which branch 5 uses to remember between calls whether the search-filters
 * stream is attached to the view model's mediator. Every type value outside 0 to 6, including
 * negative ones, falls to the nearby-marquee branch.
 */
package com.obbevio.browse;

import android.os.BaseBundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.meetme.util.android.BundleBuilder;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;
import com.obbevio.recycler.GridRecyclerView;
import com.obbevio.store.gold.convert.GoldToCreditsFragment;

import adapters.HeaderItem;
import io.reactivex.BackpressureStrategy;
import io.wondrous.sns.broadcast.BroadcastMode;
import io.wondrous.sns.broadcast.data.BroadcasterInfoDecoration;
import io.wondrous.sns.consumables.views.SnsConsumablesBoostActivatedDrawable;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.config.NearbyMarqueeConfig;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.feed2.FeedMediatorObserver;
import io.wondrous.sns.feed2.FeedSourceObserver;
import io.wondrous.sns.feed2.LiveFeedViewModel;
import io.wondrous.sns.BroadcastViewerFragment;
import io.wondrous.sns.marquee.MarqueeViewModel2;
import io.wondrous.sns.marquee.MarqueeViewModel;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.util.SnsThemeHelper;

import java.util.Collections;
import java.util.List;

import sns.core.R;
import io.wondrous.sns.tracker.SnsTracker;

@SuppressWarnings("all")
public final class BrowseChangeObserver implements Observer {
    public final int type;
    public final Object target;
    public final Object secondary;
    /**
     * Holds the search-filters LiveData while it is a source of the feed view model's search
     * mediator and is null otherwise; only case 5 reads or writes it.
     */
    private androidx.lifecycle.LiveData searchFiltersSource;

    public BrowseChangeObserver(int type, Object target, Object secondary) {
        this.type = type;
        this.target = target;
        this.secondary = secondary;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        Object secondary = this.secondary;
        Object target = this.target;
        switch (type) {
            case 0:
                BrowseGridFragment browseGridFragment = (BrowseGridFragment) target;
                GridRecyclerView gridRecyclerView = (GridRecyclerView) secondary;
                BrowseGridViewModel.MarqueeConfig marqueeConfig = (BrowseGridViewModel.MarqueeConfig) value;
                // With no marquee host the change is ignored entirely, leaving both header
                // sections as they were.
                if (browseGridFragment.nearbyMarqueeHost != null) {
                    NearbyMarqueeConfig nearbyConfig = marqueeConfig.getNearbyConfig();
                    // A non-null nearby config means the marquee should show, so both header
                    // sections are made visible; each is skipped if its header item is null.
                    if (nearbyConfig != null) {
                        browseGridFragment.nearbyMarqueeHost.setConfig(nearbyConfig);
                        HeaderItem marqueeItem = browseGridFragment.marqueeHeaderItem;
                        if (marqueeItem != null) {
                            browseGridFragment.headerAdapter.setSectionVisible(marqueeItem, true);
                        }
                        HeaderItem profilesItem = browseGridFragment.profilesHeaderItem;
                        if (profilesItem != null) {
                            browseGridFragment.headerAdapter.setSectionVisible(profilesItem, true);
                        }
                    } else {
                        // The marquee fragment is removed regardless of scrolling, so a null
                        // config that arrives mid-scroll removes the marquee but leaves the
                        // sections as they were.
                        browseGridFragment.nearbyMarqueeHost.removeFragment();
                        // Only hide the header sections while the grid is idle
                        if (gridRecyclerView.getScrollState() == 0) {
                            HeaderItem hiddenMarqueeItem = browseGridFragment.marqueeHeaderItem;
                            if (hiddenMarqueeItem != null) {
                                browseGridFragment.headerAdapter.setSectionVisible(hiddenMarqueeItem, false);
                            }
                            HeaderItem hiddenProfilesItem = browseGridFragment.profilesHeaderItem;
                            if (hiddenProfilesItem != null) {
                                browseGridFragment.headerAdapter.setSectionVisible(hiddenProfilesItem, false);
                            }
                        }
                    }
                }
                return;
            case 1:
                // Both gold-conversion cases hand the Long amount and their two objects to static
                // binders on the fragment; this observer adds no logic of its own.
                GoldToCreditsFragment.bindAmountText((TextView) target, (View) secondary, (Long) value);
                return;
            case 2:
                GoldToCreditsFragment.bindAmountInput((EditText) target, (GoldToCreditsFragment) secondary, (Long) value);
                return;
            case 3:
                BroadcastViewerFragment broadcastViewerFragment = (BroadcastViewerFragment) target;
                AppCompatActivity appCompatActivity = (AppCompatActivity) secondary;
                BroadcasterInfoDecoration broadcasterInfoDecoration = (BroadcasterInfoDecoration) value;
                BroadcastMode broadcastMode = broadcasterInfoDecoration.getBroadcastMode();
                // -1 means no resource should be applied; it survives when a NextDate mode has no
                // helper, leaving the current background unchanged, and in the boost case below.
                int backgroundResId = -1;
                if (broadcastMode instanceof BroadcastMode.NextDate) {
                    BaseNextDateHelper baseNextDateHelper = broadcastViewerFragment.nextDateHelper;
                    if (baseNextDateHelper != null) {
                        backgroundResId = baseNextDateHelper.getBroadcasterInfoBackgroundResId();
                    }
                } else if (broadcastMode instanceof BroadcastMode.MultiGuest) {
                    // Multi-guest and large single-guest modes resolve a theme attribute from the
                    // fragment's theme context, so the background follows the theme.
                    backgroundResId = SnsThemeHelper.resolveTypedValue(broadcastViewerFragment.themeContext, R.attr.snsBroadcastMultiGuestHostHeaderBg).resourceId;
                } else if (broadcastMode instanceof BroadcastMode.SingleGuest) {
                    if (((BroadcastMode.SingleGuest) broadcastMode).isLargeGuestDisplay()) {
                        backgroundResId = SnsThemeHelper.resolveTypedValue(broadcastViewerFragment.themeContext, R.attr.snsBroadcastGuestLargeHostHeaderBg).resourceId;
                    } else {
                        backgroundResId = R.drawable.sns_broadcaster_info_bg_default;
                    }
                } else if ((broadcastMode instanceof BroadcastMode.Default) && broadcasterInfoDecoration.isStreamerTimedBoostActive()) {
                    broadcastViewerFragment.broadcasterInfoView.setBackground(new SnsConsumablesBoostActivatedDrawable(appCompatActivity));
                    backgroundResId = -1;
                } else {
                    // Any other mode, including the default mode without a boost, falls back to
                    // the default broadcaster info background.
                    backgroundResId = R.drawable.sns_broadcaster_info_bg_default;
                }
                if (backgroundResId != -1) {
                    broadcastViewerFragment.broadcasterInfoView.setBackgroundResource(backgroundResId);
                }
                return;
            case 4:
                LiveFeedViewModel liveFeedViewModel = (LiveFeedViewModel) target;
                Observer observer = (Observer) secondary;
                List list = (List) value;
                MutableLiveData itemsSource = liveFeedViewModel.tabSelection;
                MediatorLiveData visibilityMediator = liveFeedViewModel.tabMediator;
                // A non-null list re-wires the tab-selection source with an observer bound to this
                // list; removing it first is needed because MediatorLiveData.addSource throws
                // IllegalArgumentException when the same source is already added with a different
                // observer.
                if (list != null) {
                    visibilityMediator.removeSource(itemsSource);
                    visibilityMediator.addSource(itemsSource, new FeedSourceObserver(observer, liveFeedViewModel, list));
                    return;
                } else {
                    // A null list detaches both the tab-selection and announcements sources and
                    // forces the mediator to false, so later changes to either no longer update it
                    // until a list arrives.
                    visibilityMediator.removeSource(itemsSource);
                    visibilityMediator.removeSource(liveFeedViewModel.announcements);
                    visibilityMediator.setValue(Boolean.FALSE);
                    return;
                }
            case 5:
                LiveFeedViewModel liveFeedViewModel2 = (LiveFeedViewModel) target;
                SearchRepository searchRepository = (SearchRepository) secondary;
                // Boolean.TRUE.equals treats a null value like false, so null detaches the
                // filters.
                Boolean attachFilters = (Boolean) value;
                androidx.lifecycle.LiveData searchFilters = this.searchFiltersSource;
                if (Boolean.TRUE.equals(attachFilters)) {
                    // The stream is built and added only when none is attached, so repeated true
                    // values do not subscribe twice; LATEST backpressure keeps just the newest
                    // filters if the consumer falls behind.
                    if (searchFilters == null) {
                        searchFilters = LiveDataUtils.toLiveData(searchRepository.getSearchFilters().toFlowable(BackpressureStrategy.LATEST));
                        this.searchFiltersSource = searchFilters;
                        MediatorLiveData searchFiltersMediator = liveFeedViewModel2.searchMediator;
                        searchFiltersMediator.addSource(searchFilters, new FeedMediatorObserver(searchFiltersMediator, 2));
                    }
                    return;
                }
                // Removing the source and clearing the field lets a later true value build a fresh
                // LiveData from the repository.
                if (searchFilters != null) {
                    liveFeedViewModel2.searchMediator.removeSource(searchFilters);
                    this.searchFiltersSource = null;
                }
                return;
            case 6:
                MarqueeViewModel2 liveMarqueeViewModel = (MarqueeViewModel2) target;
                SnsTracker tracker = (SnsTracker) secondary;
                Result result = (Result) value;
                List liveItems = Collections.emptyList();
                // A null or failed result, like a too-short list, publishes an empty list, so the
                // marquee tiles are cleared rather than kept from an earlier value.
                if (result != null && result.isSuccess()) {
                    // For example, with minPageSize 3 and 2 items, the shortfall is tracked with
                    // minSize 3 and size 2, and the marquee gets an empty list.
                    if (((List) result.data).size() < liveMarqueeViewModel.minPageSize) {
                        BundleBuilder liveBundleBuilder = new BundleBuilder();
                        BaseBundle liveExtras = liveBundleBuilder.bundle;
                        liveExtras.putInt("minSize", liveMarqueeViewModel.minPageSize);
                        liveExtras.putInt("size", ((List) result.data).size());
                        tracker.track(TrackingEvent.LIVE_MARQUEE_NOT_ENOUGH_ITEMS, liveBundleBuilder.build());
                    } else {
                        liveItems = (List) result.data;
                    }
                }
                liveMarqueeViewModel.tiles.setValue(liveItems);
                return;
            default:
                // Mirrors case 6 for the nearby marquee, using minItemCount as the threshold and
                // reporting the shortfall under the nearby tracking event; a list exactly at the
                // threshold is shown, since only a smaller size is rejected.
                MarqueeViewModel marqueeViewModel = (MarqueeViewModel) target;
                SnsTracker nearbyTracker = (SnsTracker) secondary;
                Result nearbyResult = (Result) value;
                List nearbyItems = Collections.emptyList();
                if (nearbyResult != null && nearbyResult.isSuccess()) {
                    if (((List) nearbyResult.data).size() < marqueeViewModel.minItemCount) {
                        BundleBuilder nearbyBundleBuilder = new BundleBuilder();
                        BaseBundle nearbyExtras = nearbyBundleBuilder.bundle;
                        nearbyExtras.putInt("minSize", marqueeViewModel.minItemCount);
                        nearbyExtras.putInt("size", ((List) nearbyResult.data).size());
                        nearbyTracker.track(TrackingEvent.NEARBY_MARQUEE_NOT_ENOUGH_ITEMS, nearbyBundleBuilder.build());
                    } else {
                        nearbyItems = (List) nearbyResult.data;
                    }
                }
                marqueeViewModel.mediatorLiveData.setValue(nearbyItems);
                return;
        }
    }
}
