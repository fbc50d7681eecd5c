/*
 * Fragment that shows a marquee of live broadcast tiles, followed by a More tile, in one
 * RecyclerView through a merge adapter. Its arguments carry the page size, minimum count, tile
 * size, list type and decoration flags. onCreate pushes the sizes into the injected
 * MarqueeViewModel and seeds placeholder tiles. onViewCreated builds the adapters and observes the
 * view model's tile list, missing-data flag and navigation events. A tile tap goes to the shared
 * BroadcastJoinViewModel and then to the view model's searchDebouncer, whose later event opens the
 * broadcast list at the chosen position. When required data is missing, a parent Listener is told;
 * without one, the fragment removes itself.
 */
package io.wondrous.sns.marquee;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;
import com.selvetor.di.viewmodel.ViewModel;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams;
import io.wondrous.sns.broadcast.service.StreamingServiceHolder;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.config.ChatListMarqueeConfig;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.ui.MarqueeTileItemDecoration;
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory;
import io.wondrous.sns.ui.decorations.EnabledItemDecorations;
import io.wondrous.sns.util.navigation.NavigationController;

import android.util.Pair;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LiveMarqueeFragment extends SnsDaggerFragment<LiveMarqueeFragment> {
    /**
     * Looked up in onAttach and told when the marquee lacks the data it needs, in place of the
     * fragment removing itself.
     */
    public interface Listener {
        void onLiveMarqueeDoesNotHaveRequiredData();
    }

    /**
     * Argument keys are prefixed with the class's simple name, so ARG_SIZE reads
     * LiveMarqueeFragment:arg:size.
     */
    public static final String TAG = LiveMarqueeFragment.class.getSimpleName();
    public static final String ARG_SIZE = TAG + ":arg:size";
    public static final String ARG_MIN_SIZE = TAG + ":arg:minSize";
    public static final String ARG_TYPE = TAG + ":arg:type";
    public static final String ARG_TILE_SIZE_DP = TAG + ":arg:tileSizeDp";
    public static final String ARG_SHOW_BATTLES = TAG + ":arg:showBattles";
    public static final String ARG_IS_NEXT_DATE_DECORATION_ENABLED = TAG + ":arg:isNextDateDecorationEnabled";
    public static final String ARG_IS_BLIND_DATE_ENABLED = TAG + ":arg:isBlindDateEnabled";
    public static final String ARG_IS_DATE_NIGHT_ENABLED = TAG + ":arg:isDateNightEnabled";
    public static final String ARG_IS_STREAMER_AGE_ENABLED = TAG + ":arg:isStreamerAgeEnabled";
    /**
     * Passed to the join view model for service setup and preemption on navigation, and also for
     * lifecycle binding when preemptive join is enabled.
     */
    public StreamingServiceHolder streamingServiceHolder = new StreamingServiceHolder();

    @Nullable
    public Listener listener;

    @Inject
    public NavigationController navigationController;
    @Inject
    public SnsImageLoader imageLoader;

    @ViewModel
    @Inject
    public MarqueeViewModel marqueeViewModel;

    @ViewModel
    @Inject
    public BroadcastJoinViewModel broadcastJoinViewModel;

    /**
     * View-bound fields are set in onViewCreated and cleared in onDestroyView, so the fragment
     * holds no view references after its view is torn down.
     */
    public RecyclerView recyclerView;
    public MarqueeMoreAdapter moreAdapter;
    public LiveMarqueeAdapter liveMarqueeAdapter;
    public RecyclerMergeAdapter mergeAdapter;

    public static LiveMarqueeFragment newInstance(int size, int minSize) {
        // Defaults are tile size -1 (the same value read back when the argument is absent), type
        // "trending" (which shows no viewer counts), and every battle and decoration flag off.
        return newInstanceWithArgs(size, minSize, -1, "trending", false, false, false, false, false);
    }

    public static LiveMarqueeFragment newInstanceWithArgs(int size, int minSize, int tileSizeDp, String type, boolean showBattles, boolean isNextDateDecorationEnabled, boolean isBlindDateEnabled, boolean isDateNightEnabled, boolean isStreamerAgeEnabled) {
        LiveMarqueeFragment fragment = new LiveMarqueeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SIZE, size);
        args.putInt(ARG_MIN_SIZE, minSize);
        args.putInt(ARG_TILE_SIZE_DP, tileSizeDp);
        args.putString(ARG_TYPE, type);
        args.putBoolean(ARG_SHOW_BATTLES, showBattles);
        args.putBoolean(ARG_IS_NEXT_DATE_DECORATION_ENABLED, isNextDateDecorationEnabled);
        args.putBoolean(ARG_IS_BLIND_DATE_ENABLED, isBlindDateEnabled);
        args.putBoolean(ARG_IS_DATE_NIGHT_ENABLED, isDateNightEnabled);
        args.putBoolean(ARG_IS_STREAMER_AGE_ENABLED, isStreamerAgeEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a marquee config onto the same arguments: getDisplaySize becomes the tile size and
     * getMinCount becomes the minimum size.
     */
    public static LiveMarqueeFragment fromConfig(@NonNull ChatListMarqueeConfig config) {
        return newInstanceWithArgs(
            config.getSize(),
            config.getMinCount(),
            config.getDisplaySize(),
            config.getType(),
            config.getShowBattles(),
            config.getNextDateDecorationEnabled(),
            config.getBlindDateEnabled(),
            config.getDateNightEnabled(),
            config.getStreamerAgeEnabled()
        );
    }

    @NonNull
    @Override
    public SnsInjector<LiveMarqueeFragment> createInjector() {
        // Injection goes through the fragment component's marquee subcomponent, which fills this
        // fragment's injected fields.
        return fragment -> fragmentComponent().marqueeComponent().inject(fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null when no Listener is found; in that case onRequiredDataMissing later removes the
        // fragment instead.
        listener = FragmentUtils.findTargetOfType(this, Listener.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int size = getArguments().getInt(ARG_SIZE);
        int minSize = getArguments().getInt(ARG_MIN_SIZE);
        // For example, size 10 with minSize 3 passes, while size 2 with minSize 3 throws before
        // anything reaches the view model.
        if (size < minSize) {
            throw new IllegalArgumentException("Marquee page size must be >= the minimum size.");
        }
        // These fields are set before super.onCreate runs, so the marquee view model must already
        // be injected at this point.
        marqueeViewModel.pageSize = size;
        marqueeViewModel.minItemCount = minSize;
        // Show placeholder tiles until the real ones are loaded
        marqueeViewModel.mediatorLiveData.setValue(Collections.nCopies(5, null));
        super.onCreate(savedInstanceState);
        // The same holder goes to both configure calls and later to bindServiceWithLifecycle, so
        // all three act on one service holder.
        broadcastJoinViewModel.configureService(streamingServiceHolder);
        broadcastJoinViewModel.configurePreemptOnNavigate(streamingServiceHolder);
        // Reads the preemptive-join flag once per creation. Only a TRUE value binds the service;
        // null or false leaves it unbound.
        LiveDataUtils.observeOnce(broadcastJoinViewModel.isPreemptiveJoinEnabled(), getUserVisibleLifecycleOwner(), isEnabled -> {
            if (Boolean.TRUE.equals(isEnabled)) {
                broadcastJoinViewModel.bindServiceWithLifecycle(this, streamingServiceHolder);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment framework adds the returned
        // view itself.
        return inflater.inflate(R.layout.sns_fragment_sns_marquee, container, false);
    }

    @Override
    public void onDestroy() {
        // Drops the navigation controller and marquee view model references before the base class
        // finishes destroying the fragment.
        navigationController = null;
        marqueeViewModel = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view and adapter references once the view is gone; onViewCreated makes new ones if
        // the view is recreated.
        recyclerView = null;
        moreAdapter = null;
        liveMarqueeAdapter = null;
        mergeAdapter = null;
    }

    @Override
    public void onDetach() {
        // Clears the listener found in onAttach, so the fragment keeps no reference to it once
        // detached.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.marquee);
        // Viewer counts show only for type "viewCount". A missing type falls back to "trending",
        // which shows none.
        boolean showViewerCount = "viewCount".equals(getArguments().getString(ARG_TYPE, "trending"));
        // The value is -1 when not given; both the tile config and the More adapter receive it.
        int tileSizeDp = getArguments().getInt(ARG_TILE_SIZE_DP, -1);
        boolean showBattles = getArguments().getBoolean(ARG_SHOW_BATTLES);
        boolean isNextDateDecorationEnabled = getArguments().getBoolean(ARG_IS_NEXT_DATE_DECORATION_ENABLED);
        boolean isBlindDateEnabled = getArguments().getBoolean(ARG_IS_BLIND_DATE_ENABLED);
        boolean isDateNightEnabled = getArguments().getBoolean(ARG_IS_DATE_NIGHT_ENABLED);
        boolean isStreamerAgeEnabled = getArguments().getBoolean(ARG_IS_STREAMER_AGE_ENABLED);

        liveMarqueeAdapter = new LiveMarqueeAdapter(imageLoader, showViewerCount, tileSizeDp, showBattles, isNextDateDecorationEnabled, isBlindDateEnabled, isDateNightEnabled, isStreamerAgeEnabled, this::onTileSelected);
        mergeAdapter = new RecyclerMergeAdapter();
        mergeAdapter.addAdapter(liveMarqueeAdapter);
        // The marquee adapter is marked as the merge adapter's primary adapter, and the More
        // adapter is appended after it.
        mergeAdapter.primaryAdapter = liveMarqueeAdapter;
        // Tapping More opens the browse broadcasts screen.
        moreAdapter = new MarqueeMoreAdapter(tileSizeDp, v -> navigationController.navigateToBrowseBroadcasts());
        mergeAdapter.addAdapter(moreAdapter);

        // More starts hidden; the tile observer turns it on once the tile list is non-empty.
        mergeAdapter.setActive(moreAdapter, false);
        recyclerView.setAdapter(mergeAdapter);
        EnabledItemDecorations enabledItemDecorations = new EnabledItemDecorations(isNextDateDecorationEnabled, isBlindDateEnabled,
                isDateNightEnabled);
        // Two decorations are added. The first applies the tile margin from resources. The second
        // handles the enabled date decorations using each tile's metadata.
        recyclerView.addItemDecoration(new MarqueeTileItemDecoration(getResources().getDimensionPixelOffset(R.dimen.sns_marquee_tile_margin)));
        recyclerView.addItemDecoration(
                new MarqueeItemDecoration(new DrawDecorationStrategyFactory(requireContext()), enabledItemDecorations, position -> {
                    // Returns null for an empty list or a placeholder (null) item, so no metadata
                    // is read from a placeholder tile.
                    if (liveMarqueeAdapter.getItemCount() == 0 || liveMarqueeAdapter.getItem(position) == null) {
                        return null;
                    }
                    return ((VideoItem) liveMarqueeAdapter.getItem(position)).metadata;
                }));

        // A null tile list is ignored. An empty list clears the adapter and hides More. The five
        // seeded placeholders form a non-empty list, so they keep More shown.
        marqueeViewModel.mediatorLiveData.observe(getViewLifecycleOwner(), tiles -> {
            if (tiles != null) {
                liveMarqueeAdapter.setItems(tiles);
                // Hide the "More" button when there are no items in the list.
                mergeAdapter.setActive(moreAdapter, !tiles.isEmpty());
            }
        });
        // The view model's boolean flag goes straight to onRequiredDataMissing.
        marqueeViewModel.liveData.observe(getViewLifecycleOwner(), this::onRequiredDataMissing);
        marqueeViewModel.marqueeVideos.observe(getViewLifecycleOwner(), event -> {
            // Only events whose content is returned here lead to navigation; a null result is
            // skipped.
            ViewLiveBroadcastInListParams params = event.getContentIfNotHandled();
            if (params != null) {
                // The broadcast list is rebuilt from the adapter's current tiles, in their order.
                // It is then opened at the event's position with the event's source, records and
                // search filters.
                List<SnsVideo> broadcasts = new ArrayList<>();
                for (Object tile : liveMarqueeAdapter.mItems) {
                    broadcasts.add(((VideoItem) tile).video);
                }
                navigationController.navigateToBroadcastInList(broadcasts,
                        params.getPosition(),
                        params.getSource(),
                        params.getRecords(),
                        params.getSearchFilters());
            }
        });
    }

    /**
     * Every selection goes to the join view model first, then with the tiles and its index to the searchDebouncer stream.
     */
    public void onTileSelected(VideoItem videoItem) {
        broadcastJoinViewModel.onVideoSelected(videoItem);
        // The copied list keeps the snapshot fixed even if the adapter's items change later.
        // indexOf gives -1 for a tile not in the list, and the first index if the tile appears
        // twice.
        marqueeViewModel.searchDebouncer.onNext(new Pair<>(new ArrayList<VideoItem>(liveMarqueeAdapter.mItems), liveMarqueeAdapter.mItems.indexOf(videoItem)));
    }

    public void onRequiredDataMissing(Boolean isEmpty) {
        // Only TRUE acts; null or false leaves the fragment in place.
        if (Boolean.TRUE.equals(isEmpty)) {
            if (listener != null) {
                listener.onLiveMarqueeDoesNotHaveRequiredData();
            } else {
                // Only remove ourselves when the listener isn't present.
                Fragments.removeFragment(requireFragmentManager(), this);
            }
        }

    }
}
