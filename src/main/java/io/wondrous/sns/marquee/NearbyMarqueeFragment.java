/*
 * Shows nearby live broadcasts as tiles in a RecyclerView. Its settings come from a
 * NearbyMarqueeConfig, which newInstance packs into fragment arguments. onCreate copies the page
 * size and minimum into NearbyMarqueeViewModel and seeds five null placeholder items.
 * onViewCreated builds a merge adapter (broadcast tiles followed by a "more" tile) and observes
 * the view model's items, empty flag and navigation events. A tile click goes through
 * onVideoItemSelected into the view model's selection subject, which later emits intent params
 * that this fragment turns into navigation. A Listener resolved on attach is told of item counts
 * and missing data; without one, the fragment removes itself.
 */
package io.wondrous.sns.marquee;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.broadcast.LiveBroadcastIntentParams;
import io.wondrous.sns.broadcast.service.StreamingServiceHolder;
import io.wondrous.sns.data.config.NearbyMarqueeConfig;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.ui.MarqueeTileItemDecoration;
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory;
import io.wondrous.sns.ui.decorations.EnabledItemDecorations;
import io.wondrous.sns.util.navigation.NavigationController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * onCreate and onViewCreated read getArguments() without a null check, so instances must come from
 * newInstance.
 */
public class NearbyMarqueeFragment extends SnsDaggerFragment<NearbyMarqueeFragment> {

    /**
     * Both callbacks run from LiveData observers on the main thread: the first after every items
     * update, the second when isEmpty turns true.
     */
    public interface Listener {

        /**
         * Called when the marquee has been updated with new data.
         *
         * @param broadcastCount the number of items in the marquee.
         */
        void onNearbyMarqueeDataUpdated(int broadcastCount);

        /**
         * Called when the marquee has no items to show, e.g. because the configured minimum
         * threshold was not met.
         */
        void onNearbyMarqueeDoesNotHaveRequiredData();
    }

    public static final String TAG = NearbyMarqueeFragment.class.getSimpleName();
    /**
     * Every argument key is prefixed with the class's simple name, so the keys stay distinct
     * inside a shared Bundle.
     */
    public static final String ARG_SIZE = TAG + ":arg:size";
    public static final String ARG_MIN_SIZE = TAG + ":arg:minSize";
    public static final String ARG_MAX_DISTANCE_KM = TAG + ":arg:maxDistanceKm";
    public static final String ARG_TILE_SIZE_DP = TAG + ":arg:tileSizeDp";
    public static final String ARG_SHOW_BATTLES = TAG + ":arg:showBattles";
    public static final String ARG_NEXT_DATE_DECORATION_ENABLED = TAG + ":arg:isNextDateDecorationEnabled";
    public static final String ARG_BLIND_DATE_ENABLED = TAG + ":arg:isBlindDateEnabled";
    public static final String ARG_DATE_NIGHT_ENABLED = TAG + ":arg:isDateNightEnabled";
    public static final String ARG_STREAMER_AGE_ENABLED = TAG + ":arg:isStreamerAgeEnabled";
    @Inject public SnsImageLoader imageLoader;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public SnsAppSpecifics appSpecifics;
    @Inject public NavigationController.Factory navigationControllerFactory;
    public NearbyMarqueeViewModel viewModel;
    /**
     * The same holder is passed to configureService, configurePreemptOnNavigate and
     * bindServiceWithLifecycle, so all three act on one service connection.
     */
    public StreamingServiceHolder streamingServiceHolder = new StreamingServiceHolder();
    /**
     * Scoped to the activity rather than this fragment, so other fragments in the same activity
     * share this instance.
     */
    public BroadcastJoinViewModel broadcastJoinViewModel;
    public RecyclerView recyclerView;
    /**
     * Set in onAttach and cleared in onDetach; null means no host wants callbacks.
     */
    @Nullable
    public Listener listener;
    /**
     * The three adapters exist only between onViewCreated and onDestroyView.
     */
    public NearbyMarqueeAdapter nearbyMarqueeAdapter;
    public MarqueeMoreAdapter marqueeMoreAdapter;
    public RecyclerMergeAdapter mergeAdapter;
    public NavigationController navigationController;

    /**
     * Each config value is copied into the arguments Bundle so the values are restored when the
     * framework recreates the fragment.
     */
    public static NearbyMarqueeFragment newInstance(@NonNull NearbyMarqueeConfig config) {

        int size = config.getSize();
        int minSize = config.getMinCount();
        int maxDistanceKm = config.getMaxDistanceKm();
        int tileSizeDp = config.getDisplaySize();
        boolean showMarqueeBattles = config.getShowBattles();
        boolean isNextDateDecorationEnabled = config.getNextDateDecorationEnabled();
        boolean isBlindDateEnabled = config.getBlindDateEnabled();
        boolean isDateNightEnabled = config.getDateNightEnabled();
        boolean isStreamerAgeEnabled = config.getStreamerAgeEnabled();

        NearbyMarqueeFragment fragment = new NearbyMarqueeFragment();
        Bundle args = new Bundle();

        args.putInt(ARG_SIZE, size);
        args.putInt(ARG_MIN_SIZE, minSize);
        args.putInt(ARG_MAX_DISTANCE_KM, maxDistanceKm);
        args.putInt(ARG_TILE_SIZE_DP, tileSizeDp);
        args.putBoolean(ARG_SHOW_BATTLES, showMarqueeBattles);
        args.putBoolean(ARG_NEXT_DATE_DECORATION_ENABLED, isNextDateDecorationEnabled);
        args.putBoolean(ARG_BLIND_DATE_ENABLED, isBlindDateEnabled);
        args.putBoolean(ARG_DATE_NIGHT_ENABLED, isDateNightEnabled);
        args.putBoolean(ARG_STREAMER_AGE_ENABLED, isStreamerAgeEnabled);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SnsInjector<NearbyMarqueeFragment> createInjector() {
        // Returns a method reference, so injection is deferred to whenever the base class invokes
        // the injector.
        return this::inject;
    }

    public void inject(NearbyMarqueeFragment fragment) {
        snsComponent().inject(fragment);
    }

    /**
     * Receives isEmpty values. A null or false value does nothing, because Boolean.TRUE.equals is
     * false for both.
     */
    public void handleRequiredDataMissing(Boolean isRequiredDataMissing) {
        if (Boolean.TRUE.equals(isRequiredDataMissing)) {
            if (listener != null) {
                listener.onNearbyMarqueeDoesNotHaveRequiredData();
            } else {
                // Without a listener, remove this fragment.
                Fragments.removeFragment(requireFragmentManager(), NearbyMarqueeFragment.this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Looks for a Listener among this fragment's targets. A null result makes
        // handleRequiredDataMissing remove the fragment instead of calling back.
        listener = FragmentUtils.findTargetOfType(this, Listener.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The marquee view model is scoped to this fragment, while the join view model is scoped
        // to the activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NearbyMarqueeViewModel.class);
        broadcastJoinViewModel =
                ViewModelProviders.of(requireActivity(), viewModelFactory).get(BroadcastJoinViewModel.class);

        // getInt returns 0 for a missing key, so a Bundle without these keys yields size 0 and
        // minSize 0.
        int size = getArguments().getInt(ARG_SIZE);
        int minSize = getArguments().getInt(ARG_MIN_SIZE);

        // With size 10 and minSize 3 the check passes; with size 2 and minSize 3 it throws before
        // anything else is set up.
        if (size < minSize) {
            throw new IllegalArgumentException("Marquee page size must be >= the minimum size.");
        }
        // The marquee size is used as the page size.
        viewModel.pageSize = size;
        viewModel.minSize = minSize;
        // These five null entries render as placeholder tiles until real data arrives. The tile
        // holder returns early for them, and the decoration lambda yields null metadata. While
        // they are present, the list is non-empty, so the "more" tile is enabled and the listener
        // is told the count is 5.
        viewModel.items.setValue(Collections.nCopies(5, null));

        // Created per fragment instance and released in onDestroy.
        navigationController = navigationControllerFactory.create(this);

        // The holder is configured before the observer below may bind it to the lifecycle.
        broadcastJoinViewModel.configureService(streamingServiceHolder);
        broadcastJoinViewModel.configurePreemptOnNavigate(streamingServiceHolder);
        // Only the first emitted value counts. If preemptive join is enabled then, the service is
        // bound to this fragment's lifecycle; later changes are ignored.
        LiveDataUtils.observeOnce(broadcastJoinViewModel.isPreemptiveJoinEnabled(), getUserVisibleLifecycleOwner(),
                isEnabled -> {
                    if (Boolean.TRUE.equals(isEnabled)) {
                        broadcastJoinViewModel.bindServiceWithLifecycle(this, streamingServiceHolder);
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the framework adds it to the
        // container itself.
        return inflater.inflate(io.wondrous.sns.core.R.layout.sns_fragment_sns_marquee, container, false);
    }

    @Override
    public void onDestroy() {
        // Release our references to objects that may cause leaks.
        viewModel = null;
        // onCreate reassigns both fields if the fragment is created again.
        navigationController = null;

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Let's not leak views during the fragment's lifecycle.
        recyclerView = null;
        // The click and decoration lambdas set up in onViewCreated read these fields, so they are
        // valid only while the view exists.
        nearbyMarqueeAdapter = null;
        mergeAdapter = null;
        marqueeMoreAdapter = null;
    }

    @Override
    public void onDetach() {
        // The listener is cleared before the superclass detaches, so no callback reaches a host
        // that is going away.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(io.wondrous.sns.core.R.id.marquee);
        int maxDistanceKm = getArguments().getInt(ARG_MAX_DISTANCE_KM);
        // The -1 default applies only when the key is absent. The tile holder resizes tiles only
        // for positive sizes, so -1 keeps the layout's own tile size.
        int tileSizeDp = getArguments().getInt(ARG_TILE_SIZE_DP, -1);
        boolean showBattles = getArguments().getBoolean(ARG_SHOW_BATTLES);

        boolean isNextDateEnabled = getArguments().getBoolean(ARG_NEXT_DATE_DECORATION_ENABLED);
        boolean isBlindDateEnabled = getArguments().getBoolean(ARG_BLIND_DATE_ENABLED);
        boolean isDateNightEnabled = getArguments().getBoolean(ARG_DATE_NIGHT_ENABLED);
        boolean isStreamerAgeEnabled = getArguments().getBoolean(ARG_STREAMER_AGE_ENABLED);

        // Configure the adapters
        nearbyMarqueeAdapter = new NearbyMarqueeAdapter(imageLoader, maxDistanceKm, tileSizeDp, showBattles,
                isNextDateEnabled, isBlindDateEnabled, isDateNightEnabled, isStreamerAgeEnabled, this::onVideoItemSelected);
        mergeAdapter = new RecyclerMergeAdapter();
        // The tile adapter is added first, so the "more" tile always follows the broadcast tiles.
        mergeAdapter.addAdapter(nearbyMarqueeAdapter);
        mergeAdapter.primaryAdapter = nearbyMarqueeAdapter;
        marqueeMoreAdapter = new MarqueeMoreAdapter(tileSizeDp,
                itemView -> navigationController.navigateToBrowseBroadcastsTab(LiveFeedTab.NEARBY));
        mergeAdapter.addAdapter(marqueeMoreAdapter);
        // The "more" tile starts hidden; the items observer turns it on only when the list is
        // non-empty.
        mergeAdapter.setAdapterEnabled(marqueeMoreAdapter, false);
        recyclerView.setAdapter(mergeAdapter);

        // Only the three date flags control decorations; the age and battle flags affect only the
        // tile contents.
        EnabledItemDecorations decorationCodes = new EnabledItemDecorations(
                isNextDateEnabled, isBlindDateEnabled, isDateNightEnabled);

        int tileMargin = getResources().getDimensionPixelOffset(io.wondrous.sns.core.R.dimen.sns_marquee_tile_margin);
        recyclerView.addItemDecoration(new MarqueeTileItemDecoration(tileMargin));
        recyclerView.addItemDecoration(new MarqueeItemDecoration(
                new DrawDecorationStrategyFactory(requireContext()),
                decorationCodes,
                index -> nearbyMarqueeAdapter.getItemCount() != 0 && nearbyMarqueeAdapter.getItem(index) != null ?
                        nearbyMarqueeAdapter.getItem(index).metadata : null));

        // A null list leaves the adapter untouched but still reports the current count. A result
        // below the minimum arrives as an empty list: the count becomes 0, the "more" tile hides,
        // and isEmpty then drives handleRequiredDataMissing.
        viewModel.items.observe(getViewLifecycleOwner(), items -> {
            if (items != null) {
                nearbyMarqueeAdapter.setItems(items);
                mergeAdapter.setAdapterEnabled(marqueeMoreAdapter, !items.isEmpty());
            }
            if (listener != null) {
                listener.onNearbyMarqueeDataUpdated(nearbyMarqueeAdapter.getItemCount());
            }
        });

        viewModel.isEmpty.observe(getViewLifecycleOwner(), this::handleRequiredDataMissing);

        // Content that comes back null is skipped, so an event already taken does not navigate
        // again when the view is recreated.
        viewModel.intentParams.observe(getViewLifecycleOwner(), integerLiveDataEvent -> {
            LiveBroadcastIntentParams intentParams = integerLiveDataEvent.getContentIfNotHandled();
            if (intentParams != null) {
                navigationController.navigateToBroadcastInList(
                        intentParams.getBroadcasts(),
                        intentParams.getPosition(),
                        intentParams.getSource(),
                        intentParams.getScore(),
                        intentParams.getFilters()
                );
            }
        });
    }

    /**
     * Tells the join view model first, then builds the navigation list from the adapter's active
     * broadcasts in adapter order. For example, with tiles [A active, B inactive, C active],
     * clicking C sends [A, C] with index 1. Clicking B sends [B] with index 0.
     */
    public final void onVideoItemSelected(VideoItem videoItem) {
        broadcastJoinViewModel.onVideoSelected(videoItem);
        List<VideoItem> broadcasts = new ArrayList<>();
        int adapterItemCount = nearbyMarqueeAdapter.getItemCount();
        for (int i = 0; i < adapterItemCount; i++) {
            VideoItem item = nearbyMarqueeAdapter.getItem(i);
            // Only active broadcasts go into the list that navigation will page through.
            if (item.video.isActive()) {
                broadcasts.add(item);
            }
        }
        // indexOf compares by VideoItem.equals, so the selected item must equal one of the
        // collected entries.
        int index = broadcasts.indexOf(videoItem);
        if (index == -1) {
            // The selected broadcast is not among the active ones, so it is passed on its own.
            viewModel.selectionSubject.onNext(new Pair<>(Arrays.asList(videoItem), 0));
        } else {
            viewModel.selectionSubject.onNext(new Pair<>(broadcasts, index));
        }
    }
}
