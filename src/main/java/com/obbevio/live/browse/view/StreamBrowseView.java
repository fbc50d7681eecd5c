/*
 * Shared base for the stream browse tabs, built as a swipe-to-refresh layout that holds a
 * two-column grid. Attaching to a window injects the subclass, builds the adapter and its state
 * adapters, wires the scroll and action-button listeners, and starts a fresh data source.
 * Detaching unbinds and cancels that source. Subclasses supply the model, the empty state and,
 * optionally, the card config or data source. A view that regains window focus refreshes when the
 * last load started more than 30 seconds earlier.
 */
package com.obbevio.live.browse.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.datasource.ActiveDataSource;
import com.obbevio.datasource.ActiveDataSourceRecyclerAdapter;
import com.obbevio.datasource.DataSourceUtils;
import com.obbevio.datasource.RxDataSource;
import com.obbevio.datasource.util.ContentStateAdapter;
import com.obbevio.datasource.util.SwipeRefreshStateAdapter;
import com.obbevio.di.Dagger2Base;
import com.obbevio.di.Lazy;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.browse.StreamBrowseMainFragment;
import com.obbevio.live.browse.StreamBrowseModel;
import com.obbevio.live.browse.fab.FabRecyclerOnScrollListener;
import com.obbevio.live.browse.fab.FabStateAdapter;
import com.obbevio.live.browse.fab.OnFabShowListener;
import com.obbevio.live.browse.fab.OnFabShowListenerDelegate;
import com.obbevio.live.browse.recycler.StreamBrowseSpanSizeResolver;
import com.obbevio.live.browse.recycler.StreamBrowseViewBinderFactory;
import com.obbevio.live.widget.videocards.VideoCardConfig;
import com.obbevio.navigation.BrowseNavigator;
import com.obbevio.navigation.StreamPlayNavigator;
import com.obbevio.navigation.StreamPublishNavigator;
import com.obbevio.rx.RxScheduler;
import com.obbevio.view.TaggedSwipeRefreshLayout;
import com.obbevio.view.empty.EmptyView3;
import com.obbevio.view.empty.states.NetworkErrorState;
import com.obbevio.view.loading.LoadingViewState;

import com.meetme.util.android.ActivityUtils;
import com.obbevio.activity.TaggedActivity;

import javax.inject.Inject;

public abstract class StreamBrowseView extends TaggedSwipeRefreshLayout {

  /**
   * Replaced on every attach and set to null on detach; the refresh callbacks read it when they
   * run.
   */
  public ActiveDataSource dataSource;
  public ActiveDataSourceRecyclerAdapter recyclerAdapter;
  /**
   * Created on first get, so the subclass createModel runs after injection. The same model is kept
   * across later attaches.
   */
  public Lazy<StreamBrowseModel> model = new Lazy<>(this::createModel);
  /**
   * Time the most recent load started, in milliseconds since the epoch; used to limit
   * focus-triggered refreshes.
   */
  public long lastRefreshMillis;
  public StreamBrowseComponent component;
  public boolean attached;
  public TaggedImageLoader imageLoader;
  /**
   * Stable forwarding target handed to the scroll listener and state adapter, so the real listener
   * can be swapped at any time with setFabShowListener.
   */
  public OnFabShowListenerDelegate fabListener = new OnFabShowListenerDelegate();
  /**
   * Kept so that a later attach can remove the previous listener from the list before adding a new
   * one.
   */
  private FabRecyclerOnScrollListener fabScrollListener;

  @Inject
  public StreamsRepo streamsRepo;
  @Inject
  public RxScheduler scheduler;
  @Inject
  public StreamPublishNavigator streamPublishNavigator;
  @Inject
  public StreamPlayNavigator streamPlayNavigator;
  @Inject
  public BrowseNavigator browseNavigator;
  @Inject
  public StreamExperiments streamExperiments;
  @Inject
  public ExperimentsManager experimentsManager;
  @Inject
  public LocationRepository locationRepository;

  public StreamBrowseView(@NonNull Context context) {
    super(context);
    // Inflates the shared browse layout into this view, which provides the list, empty view and
    // error view.
    inflate(context, R.layout.stream_browse, this);
  }

  /**
   * Built from the view's user component on first use and cached for later injections.
   */
  public StreamBrowseComponent getComponent() {
    if (component == null) {
      component = Dagger2Base.viewUserComponent(this).streamBrowseComponent();
    }
    return component;
  }

  public abstract void showEmptyState(EmptyView3 emptyView);

  public abstract StreamBrowseModel createModel();

  /**
   * Each page request goes to the model with the current cursor, null for the first page.
   */
  public ActiveDataSource createDataSource() {
    return new RxDataSource<>(
        scheduler,
        DataSourceUtils.MAIN_HANDLER,
        cursor -> model.get().streams(cursor));
  }

  public VideoCardConfig createCardConfig() {
    VideoCardConfig cardConfig = new VideoCardConfig();
    cardConfig.topTalent = Experiments.TOP_TALENT.isOn(experimentsManager);
    return cardConfig;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Assumes the hosting activity is a TaggedActivity; any other activity type throws
    // ClassCastException here.
    imageLoader = ((TaggedActivity) ActivityUtils.findActivity(getContext())).getImageLoader();
    // Reads dataSource when the swipe happens, so it always refreshes the current source.
    setOnRefreshListener(() -> dataSource.refresh());

    recyclerAdapter = new ActiveDataSourceRecyclerAdapter(
        new StreamBrowseViewBinderFactory(
            createCardConfig(),
            imageLoader,
            stream -> onStreamSelected()));
    // The list, swipe spinner and action button each follow the source's network state through
    // their own state adapter.
    ContentStateAdapter contentStateAdapter = new ContentStateAdapter(new LoadingViewState(this));
    if (!recyclerAdapter.networkStateAdapters.contains(contentStateAdapter)) {
      recyclerAdapter.networkStateAdapters.add(contentStateAdapter);
    }
    SwipeRefreshStateAdapter swipeRefreshStateAdapter = new SwipeRefreshStateAdapter(this);
    if (!recyclerAdapter.networkStateAdapters.contains(swipeRefreshStateAdapter)) {
      recyclerAdapter.networkStateAdapters.add(swipeRefreshStateAdapter);
    }
    FabStateAdapter fabStateAdapter = new FabStateAdapter(fabListener);
    if (!recyclerAdapter.networkStateAdapters.contains(fabStateAdapter)) {
      recyclerAdapter.networkStateAdapters.add(fabStateAdapter);
    }

    // Two columns; how many columns each item spans is decided by a resolver built from the model.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    layoutManager.setSpanSizeLookup(new StreamBrowseSpanSizeResolver(model.get()));

    RecyclerView contentView = findViewById(com.obbevio.live.R.id.contentView);
    contentView.setLayoutManager(layoutManager);
    // The RecyclerView keeps its scroll listeners between attaches, so without this removal each
    // attach would add one more.
    if (fabScrollListener != null) {
      contentView.removeOnScrollListener(fabScrollListener);
    }
    fabScrollListener = new FabRecyclerOnScrollListener(getContext(), fabListener);
    contentView.addOnScrollListener(fabScrollListener);
    contentView.setAdapter(recyclerAdapter);

    // The subclass fills in the empty view text and action; the error view gets the shared network
    // error look and retries by refreshing.
    showEmptyState(findViewById(R.id.emptyView));

    EmptyView3 errorView = findViewById(com.obbevio.live.R.id.errorView);
    new NetworkErrorState().apply(errorView);
    errorView.setOnActionClick(v -> dataSource.refresh());

    // start loading data
    dataSource = createDataSource();
    lastRefreshMillis = System.currentTimeMillis();
    dataSource.refresh();

    // attach the data source to the adapter
    recyclerAdapter.setDataSource(dataSource);

    attached = true;
  }

  @Override
  public void onDetachedFromWindow() {
    // Unbinds the adapter before cancelling, so the adapter stops using the source before it is
    // stopped and dropped.
    attached = false;
    super.onDetachedFromWindow();

    recyclerAdapter.setDataSource(null);
    dataSource.cancelLoading();
    dataSource = null;
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // Example: focus regained 31 seconds after the last load refreshes; after 20 seconds it does
    // not.
    if (hasWindowFocus && System.currentTimeMillis() - lastRefreshMillis > 30000) {
      lastRefreshMillis = System.currentTimeMillis();
      dataSource.refresh();
    }
  }

  /**
   * Hook for subclasses, called with no arguments whenever a card is selected.
   */
  public void onStreamSelected() {
    // default implementation does nothing
  }

  /**
   * Passing null stops forwarding, and later show or hide requests are dropped.
   */
  public void setFabShowListener(@Nullable OnFabShowListener listener) {
    fabListener.listener = listener;
  }

  public void openBrowse() {
    browseNavigator.navigateToBrowse();
  }

  public void openPublish() {
    streamPublishNavigator.navigateToStreamPublish();
  }

  /**
   * Switches to the trending tab through a static helper, using this view's context.
   */
  public void openTrendingTab() {
    StreamBrowseMainFragment.showTrendingTab(getContext());
  }
}
