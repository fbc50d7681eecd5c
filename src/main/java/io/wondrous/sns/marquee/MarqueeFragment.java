/*
 * Shows the marquee of live broadcast tiles in a RecyclerView, configured from the fragment
 * arguments that newInstance writes. onCreate validates the page sizes, pushes them into the
 * injected MarqueeViewModel2 and seeds placeholder tiles. onViewCreated puts the tile adapter and
 * a disabled "more" adapter behind one composite adapter, adds the decorations, and observes the
 * view model's tiles, emptiness and live events. A scroll listener feeds visible positions to the
 * view model's impressions manager. applyGenderFilter clears those impressions before reloading
 * with new filters.
 */
package io.wondrous.sns.marquee;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CompositeAdapter;

import com.obbevio.util.FragmentUtils;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;
import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.safety.SafetyFragmentInjector;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.broadcast.service.StreamingServiceHolder;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.ui.MarqueeTileItemDecoration;
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory;
import io.wondrous.sns.ui.decorations.EnabledItemDecorations;
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator;

import java.util.Collections;

import javax.inject.Inject;

import io.wondrous.sns.util.navigation.AndroidNavigationController;
import sns.core.R;

public class MarqueeFragment extends SnsDaggerFragment<MarqueeFragment> {

    /**
     * Keys are prefixed with the class's simple name so they do not clash with other entries in
     * the arguments bundle.
     */
    public static final String sizeArgKey = MarqueeFragment.class.getSimpleName() + ":arg:size";
    public static final String minSizeArgKey = MarqueeFragment.class.getSimpleName() + ":arg:minSize";
    public static final String typeArgKey = MarqueeFragment.class.getSimpleName() + ":arg:type";
    public static final String tileSizeDpArgKey = MarqueeFragment.class.getSimpleName() + ":arg:tileSizeDp";
    public static final String showBattlesArgKey = MarqueeFragment.class.getSimpleName() + ":arg:showBattles";
    public static final String nextDateDecorationArgKey = MarqueeFragment.class.getSimpleName() + ":arg:isNextDateDecorationEnabled";
    public static final String blindDateArgKey = MarqueeFragment.class.getSimpleName() + ":arg:isBlindDateEnabled";
    public static final String streamerAgeArgKey = MarqueeFragment.class.getSimpleName() + ":arg:isStreamerAgeEnabled";
    public static final String nextGuestArgKey = MarqueeFragment.class.getSimpleName() + ":arg:isNextGuestEnabled";

    @Inject
    SnsImageLoader sessionProvider;
    @ViewModel
    @Inject
    BroadcastJoinViewModel broadcastJoinViewModel;
    @Inject
    LiveBroadcastNavigator navigator;
    @Inject
    AndroidNavigationController analytics;

    @ViewModel
    @Inject
    MarqueeViewModel2 viewModel;

    public RecyclerView recyclerView;
    public MarqueeAdapter marqueeAdapter;
    public MarqueeMoreAdapter moreAdapter;
    public CompositeAdapter concatAdapter;
    /**
     * Handed to BroadcastJoinViewModel in onCreate, both for service configuration and for
     * preemption on navigate.
     */
    public final StreamingServiceHolder streamingServiceHolder = new StreamingServiceHolder();

    /**
     * Created once with the fragment and reused for every view, because it reaches the view model
     * through the fragment instead of holding its own reference.
     */
    public final MarqueeScrollListener scrollListener = new MarqueeScrollListener(this);

    public MarqueeListener listener;

    /**
     * Every value goes into the arguments bundle so it survives fragment recreation. The size pair
     * is checked only later, in onCreate.
     */
    public static MarqueeFragment newInstance(
        int size,
        int minSize,
        int tileSizeDp,
        String type,
        boolean showBattles,
        boolean isNextDateDecorationEnabled,
        boolean isBlindDateEnabled,
        boolean isStreamerAgeEnabled,
        boolean isNextGuestEnabled
    ) {
        MarqueeFragment fragment = new MarqueeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(sizeArgKey, size);
        bundle.putInt(minSizeArgKey, minSize);
        bundle.putInt(tileSizeDpArgKey, tileSizeDp);
        bundle.putString(typeArgKey, type);
        bundle.putBoolean(showBattlesArgKey, showBattles);
        bundle.putBoolean(nextDateDecorationArgKey, isNextDateDecorationEnabled);
        bundle.putBoolean(blindDateArgKey, isBlindDateEnabled);
        bundle.putBoolean(streamerAgeArgKey, isStreamerAgeEnabled);
        bundle.putBoolean(nextGuestArgKey, isNextGuestEnabled);
        fragment.setArguments(bundle);
        return fragment;
    }

    // reloads the marquee with the app's gender filter unless a load is running
    public final void applyGenderFilter() {
        MarqueeViewModel2 viewModel = this.viewModel;
        if (viewModel.loading) {
            return;
        }
        // Recorded positions belong to the tiles about to be replaced, so impressions are cleared
        // before the new filter value triggers a reload.
        viewModel.impressionsManager.clear();
        String gender = viewModel.appSpecifics.getNearbyMarqueeGenderFilter();
        MutableLiveData<SnsSearchFilters> filters = viewModel.filters;
        if (gender != null) {
            SnsSearchFilters searchFilters = new SnsSearchFilters();
            searchFilters.setGender(gender);
            // Setting filters fires the switchMap in MarqueeViewModel2, which starts a fresh
            // first-page load; a null gender sets null filters.
            filters.setValue(searchFilters);
        } else {
            filters.setValue(null);
        }
    }

    @Override
    public final Injector createInjector() {
        return new SafetyFragmentInjector(this, 17);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = FragmentUtils.findListener(this, MarqueeListener.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MarqueeViewModel2 viewModel = this.viewModel;
        // An argument missing from the bundle reads as 0, so a fragment built without newInstance
        // passes the check with both sizes at 0. For example, size 2 with minSize 3 throws here.
        int pageSize = getArguments().getInt(sizeArgKey);
        int minPageSize = getArguments().getInt(minSizeArgKey);
        if (pageSize < minPageSize) {
            throw new IllegalArgumentException("Marquee page size must be >= the minimum size.");
        }
        // These replace the view model defaults of 10 and 3. The five null tiles set next are
        // drawn as blank tiles, because MarqueeViewHolder.bind returns early on a null item.
        viewModel.pageSize = pageSize;
        viewModel.minPageSize = minPageSize;

        // placeholder tiles
        viewModel.tiles.setValue(Collections.nCopies(5, null));

        super.onCreate(savedInstanceState);

        broadcastJoinViewModel.configureService(streamingServiceHolder);
        broadcastJoinViewModel.configurePreemptOnNavigate(streamingServiceHolder);
        // The preemptive-join flag is read a single time and tied to the user-visible lifecycle
        // owner, not the view lifecycle.
        LiveDataUtils.observeOnce(broadcastJoinViewModel.isPreemptiveJoinEnabled(), getUserVisibleLifecycleOwner(), new MarqueeChangeObserver(this, 3));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sns_fragment_sns_marquee, container, false);
    }

    @Override
    public void onDestroy() {
        // These are dropped with the fragment instance, whereas the view-bound fields are cleared
        // earlier, in onDestroyView.
        analytics = null;
        viewModel = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View and adapter references are cleared so they do not outlive the view; onViewCreated
        // rebuilds them if a new view is created.
        recyclerView = null;
        moreAdapter = null;
        marqueeAdapter = null;
        concatAdapter = null;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.marquee);
        recyclerView.addOnScrollListener(scrollListener);
        // we can define what type of marquee we are dealing with to change visual representation
        boolean showViewCount = "viewCount".equals(getArguments().getString(typeArgKey, "trending"));
        int tileSizeDp = getArguments().getInt(tileSizeDpArgKey, -1);
        boolean showBattles = getArguments().getBoolean(showBattlesArgKey);
        boolean isNextDateDecorationEnabled = getArguments().getBoolean(nextDateDecorationArgKey);
        boolean isBlindDateEnabled = getArguments().getBoolean(blindDateArgKey);
        boolean isStreamerAgeEnabled = getArguments().getBoolean(streamerAgeArgKey);
        boolean isNextGuestEnabled = getArguments().getBoolean(nextGuestArgKey);
        marqueeAdapter = new MarqueeAdapter(
                sessionProvider,
                showViewCount,
                tileSizeDp,
                showBattles,
                isNextDateDecorationEnabled,
                isBlindDateEnabled,
                isStreamerAgeEnabled,
                isNextGuestEnabled,
                new MarqueeOwner(this)
        );
        concatAdapter = new CompositeAdapter();
        concatAdapter.addAdapter(marqueeAdapter);
        // The "more" adapter is appended after the tiles but starts disabled, so only the tiles
        // show at first.
        moreAdapter = new MarqueeMoreAdapter(tileSizeDp, new MarqueeClickListener(this, 0));
        concatAdapter.appendAdapter(moreAdapter);
        concatAdapter.setAdapterEnabled(moreAdapter, false);
        recyclerView.setAdapter(concatAdapter);

        // tile margin
        RecyclerView recyclerView = this.recyclerView;
        // The first, second and fifth flags come from the arguments, while the third and fourth
        // are fixed here; the order must match the constructor's parameters.
        EnabledItemDecorations enabledItems = new EnabledItemDecorations(
            isNextDateDecorationEnabled,
            isBlindDateEnabled,
            true,
            false,
            isNextGuestEnabled
        );
        recyclerView.addItemDecoration(new MarqueeTileItemDecoration(getResources().getDimensionPixelOffset(R.dimen.sns_marquee_tile_margin)));
        recyclerView.addItemDecoration(new MarqueeItemDecoration(new DrawDecorationStrategyFactory(requireContext()), enabledItems, new MarqueeMetadataProvider(this, 0)));

        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and are not duplicated when onViewCreated runs again.
        viewModel.tiles.observe(getViewLifecycleOwner(), new MarqueeChangeObserver(this, 0));
        viewModel.mappedTiles.observe(getViewLifecycleOwner(), new MarqueeChangeObserver(this, 1));
        viewModel.liveEvents.observe(getViewLifecycleOwner(), new MarqueeChangeObserver(this, 2));
    }
}
