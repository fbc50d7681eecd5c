/*
 * Shows a paginated grid of users with marquee and profile headers, an optional boost feature and
 * an optional inline ad layer. onCreate injects dependencies, reads the route and experiment
 * variants, and loads the saved search filter. onViewCreated chains the headers, the BrowseAdapter
 * grid and a loading footer into one CompositeAdapter. onActivityCreated picks the boost feature,
 * starts two cursor loaders and starts the PaginationController. Each pagination request asks
 * browseService for a page of users; loader 1's cursor feeds the grid, and loader 2's cursor
 * supplies the user's age, gender and country. spanCount and paginationController are assigned
 * only in createPaginationHelper, so code that uses them depends on that method having run.
 */
package com.obbevio.browse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CompositeAdapter;
import adapters.HeaderItem;
import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.browse.boost.browse.BrowseBoostController;
import com.obbevio.browse.boost.browse.BrowseBoostFeature;
import com.obbevio.browse.boost.browse.BrowseBoostFeatureNoOp;
import com.obbevio.browse.grid.adapter.BrowseAdapter;
import com.obbevio.browse.grid.adapter.viewholder.BrowseViewHolderFactory;
import com.obbevio.browse.grid.adapter.viewholder.BrowseCardViewHolderV2;
import com.obbevio.browse.grid.adapter.viewholder.GpsAnchorViewOwner;
import com.obbevio.recycler.adapter.DataSetChangeStrategyMyers;
import com.obbevio.browse.grid.item.BrowseShowPhotosInteractor;
import com.obbevio.browse.grid.item.BrowseShowMessagingInteractor;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.browse.grid.item.ShowProfileInteractor;
import com.obbevio.browse.grid.item.ShowInteractor;
import com.obbevio.provider.QueryBuilder;
import recycler.ItemType;
import com.obbevio.view.tooltip.TaggedTooltipBuilder;
import com.obbevio.browse.ads.BrowseBoostProfileVariant;

import com.meetme.util.androidx.lifecycle.SwitchObserver;
import com.obbevio.R;
import com.obbevio.ads.InlineAdAdapterFactory;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.ads.adapter.InlineAdAdapter;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.GoldProductBalances;
import com.obbevio.browse.grid.BrowsePlaceHolderView;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.model.Prompt;
import com.obbevio.experiments.variant.BrowseHideLocationVariant;
import com.obbevio.experiments.variant.BrowsePhotosVariant;
import com.obbevio.fragment.PaginatedFragment;
import com.obbevio.fragment.dialog.UploadPrimaryPhotoDialog;
import com.obbevio.fragment.filter.SearchFilterLocationUtils;
import com.obbevio.meetme.OrientationSelectionListener;
import com.obbevio.model.Users;
import com.obbevio.model.preference.SearchFilter;
import com.obbevio.photos.BatchPhotoManager;
import com.obbevio.photos.PhotoPickerActivity;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.preferences.user.UserLivePreviewPreference;
import com.obbevio.profile.IProfileService;
import com.obbevio.prompt.PromptBuilder;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.recycler.GridRecyclerView;
import com.obbevio.service.interfaces.IBrowseService;
import com.obbevio.service.interfaces.IPhotosService;
import io.wondrous.sns.data.rx.RxSchedulers;
import com.obbevio.store.gold.GoldProductsManager;
import com.obbevio.util.ActivityRunner;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.EmptyViewHelper;
import com.obbevio.util.EmptyViewState;
import com.obbevio.util.EnumUtils;
import com.obbevio.util.FragmentArgs;
import com.obbevio.util.TimeUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationController;
import com.obbevio.util.pagination.PaginationCursor;
import com.obbevio.util.pagination.PaginationRequest;
import com.obbevio.util.pagination.PaginationRecyclerScrollListener;
import com.obbevio.util.pagination.PaginationUnit;
import com.obbevio.view.LoadingFooterView;

import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.marquee.MarqueeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.Duration;

public class BrowseGridFragment extends PaginatedFragment<Cursor, Integer> implements
        DialogInterface.OnDismissListener,
        UploadPrimaryPhotoDialog.UploadClickListener,
        OrientationSelectionListener,
        BrowseAdapter.ViewHolderListener,
        GoldProductsManager.GoldProductInventoryListener,
        BrowseBoostController.BoostActvationListener, MarqueeListener {
    
    /**
     * Filled by the browseGrid component injection at the very start of onCreate; none of these
     * fields may be used before that point.
     */
    @Inject public IBrowseService browseService;
    @Inject public IProfileService profileService;
    @Inject public IPhotosService photosService;
    @Inject public PinchpointsSync pinchpointsSync;
    @Inject public UserBoostExpiringInSecPref boostExpiryPref;
    @Inject public InlineAdAdapterFactory inlineAdFactory;
    @Inject public MoPubNativeRequestFactory mMoPubNativeRequestFactory;
    @Inject public BatchPhotoManager batchPhotoManager;
    @Inject public GoldProductsManager goldProductsManager;
    @Inject public AppExperiments appExperiments;
    @Inject public StatLogger statLogger;
    @Inject public LocationRepository locationRepository;
    @Inject public SnsAppSpecifics snsAppSpecifics;
    @Inject public BrowseGridViewModel viewModel;
    @Inject public LivePreviewManager livePreviewManager;
    @Inject public UserLivePreviewPreference livePreviewPref;

    /**
     * The GpsTooltipPrompt built in onCreate; showLocationTooltip consults it to decide whether
     * the GPS prompt's timing rules allow a display.
     */
    public GpsTooltipPrompt gridAdapter;
    /**
     * Both interactors are recreated on every createBrowseAdapter call; createAdapter picks
     * photoAdapter instead of contentAdapter when the photo counter is shown.
     */
    public ShowProfileInteractor contentAdapter;
    public BrowseShowPhotosInteractor photoAdapter;
    public PaginationController paginationController;
    public UserIdLogInteractor analyticsLogger;
    public BrowseAdapter browseAdapter;
    public CompositeAdapter headerAdapter;
    public CompositeAdapter gridContainerAdapter;
    public BrowseMode route = BrowseMode.DEFAULT;
    public boolean boostEnabled;
    public boolean showBoostPromotion;
    public BrowsePhotosVariant photosVariant;
    public BrowseBoostProfileVariant boostMessagingVariant;
    public LoadingFooterView loadingFooter;
    public SearchFilter searchFilter;
    public boolean hasSavedFilters;
    /**
     * Column count, copied from getColumnCount in createPaginationHelper and later given to the
     * recycler view and the inline ad adapter; it stays 0 until that method runs.
     */
    public int spanCount;
    /**
     * These three are created in onViewCreated and cleared in onDestroyView, so they are null
     * between view lifecycles; the lifecycle methods null-check nearbyMarqueeHost for that reason.
     */
    @Nullable
    public NearbyMarqueeFragmentHostView nearbyMarqueeHost;
    @Nullable
    public HeaderItem marqueeHeaderItem;
    @Nullable
    public HeaderItem profilesHeaderItem;

    /**
     * While this is non-null, showLocationTooltip returns at once, so only one tooltip is built
     * for as long as the field stays set.
     */
    public TaggedTooltipBuilder gpsTooltip;

    /**
     * Taken from the first row of loader 2 and passed to the filters screen; until that load
     * finishes they hold 0 and null.
     */
    public int age;
    public Gender gender;
    public String country;
    /**
     * Set of user ids whose photo data was already requested. Set.add returns false for an id
     * already present, so each user is requested at most once per fragment instance.
     */
    public final HashSet<String> requestedUserIds = new HashSet<>();
    public BrowseBoostFeature boostAdapter;

    public static final Prompt gpsPrompt;
    static {
        PromptBuilder builder = new PromptBuilder();
        builder.backoff = Prompt.from("1s");
        builder.delay = Prompt.from("1s");
        Duration duration = Prompt.from("120d");
        builder.min = duration;
        builder.show = duration;
        builder.ignore = duration;
        gpsPrompt = builder.build();
    }

    /**
     * Returns argument data rather than a fragment: the route is stored by its toString under
     * "arg_route", and onCreate reads it back with the same case-insensitive lookup that
     * BrowseActivity uses.
     */
    public static Bundle newInstance(BrowseMode route) {
        Bundle args = new Bundle();
        args.putString("arg_route", route.toString());

        return FragmentArgs.forFragment(args, BrowseGridFragment.class);
    }

    /**
     * Sizes pages to the screen. For example, with a width of 1080 px, 3 columns and a ratio of
     * 125, itemWidth is 360 and itemHeight is 450; a height of 1920 px gives 1920/450 = 4 rows, so
     * 12 items fit and the controller receives 48.
     */
    @Override
    public final PaginationCursor createPaginationHelper() {
        spanCount = getColumnCount();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // page size is derived from how many grid items fit on the screen
        int itemWidth = metrics.widthPixels / spanCount;
        // item height comes from the width and the ratio in resources
        int itemHeight = (getResources().getInteger(R.integer.browse_grid_item_ratio) * itemWidth) / 100;
        int expectedItemsInAPage = (metrics.heightPixels / itemHeight) * spanCount;
        // The second argument is four screens' worth of items, computed from the visible grid size
        // above.
        paginationController = new PaginationController(this, expectedItemsInAPage * 4);
        paginationController.unit = PaginationUnit.ITEM;
        return paginationController;
    }

    public final void activateBoost() {
        goldProductsManager.activateBoost(new BoostActivationCallback(this));
    }

    /**
     * contentAdapter and photoAdapter must already exist, which createBrowseAdapter guarantees.
     * The loader path calls this only when browseAdapter is set, and that implies
     * createBrowseAdapter has run. contentAdapter is always passed as a separate argument, even
     * when photoAdapter is chosen as the item manager.
     */
    public final BrowseViewHolderFactory createAdapter(boolean shouldHideLocation, boolean shouldDisplayPhotosCount) {
        BrowseGridLauncher launcher = new BrowseGridLauncher(this);
        TaggedImageLoader imageLoader = getImageLoader();
        ShowInteractor itemManager = shouldDisplayPhotosCount ? photoAdapter : contentAdapter;

        // The cards take no location switch, so shouldHideLocation is not passed on.
        return BrowseCardViewHolderV2.createFactory(
                imageLoader,
                itemManager,
                new BrowseShowMessagingInteractor(contentManager()),
                contentAdapter,
                analyticsLogger,
                launcher,
                Experiments.TOP_TALENT.isOn(mExperimentsManager),
                Experiments.ENABLE_UNIVERSAL_LIVE_INDICATOR.isOn(mExperimentsManager),
                boostEnabled
        );
    }

    /**
     * Called from onCreateLoadingView for the placeholder and from onViewCreated for the real
     * grid. Each call replaces contentAdapter and photoAdapter, so the fields always hold the
     * interactors of the most recently built adapter.
     */
    @NonNull
    public final BrowseAdapter createBrowseAdapter() {
        contentAdapter = new ShowProfileInteractor(contentManager());
        photoAdapter = new BrowseShowPhotosInteractor(getActivity(), photosService, getPrimaryUserId());

        return new BrowseAdapter(
                getActivity(),
                createAdapter(false, photosVariant.shouldShowPhotoCounter()),
                boostEnabled,
                photosVariant.shouldShowPhotoCounter(),
                photosVariant.shouldFlipPhotos(),
                this,
                getColumnCount()
        );
    }

    /**
     * The tablet resource flag picks which experiment supplies the column count; the variant's
     * numeric value is returned as the count.
     */
    public final int getColumnCount() {
        return (getResources().getBoolean(R.bool.is_tablet) ? Experiments.BROWSE_GRID_COLUMN_COUNT_TABLET
                : Experiments.BROWSE_GRID_COLUMN_COUNT_PHONE).getVariant(mExperimentsManager).getValue().intValue();
    }

    /**
     * Called when a non-empty grid cursor arrives and whenever scrolling stops. The tooltip is not
     * shown while a tooltip already exists, while the grid is scrolling, or while no item is
     * visible.
     */
    public final void showLocationTooltip() {
        if (gpsTooltip != null) {
            return;
        }

        GridRecyclerView recyclerView = (GridRecyclerView) listView;

        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        int firstVisibleItemIndex = recyclerView.getFirstVisibleItemIndex();

        if (firstVisibleItemIndex < 0) {
            return;
        }

        // Only the first two visible positions are checked. For example, if the first visible
        // index is 5, positions 5 and 6 are tried, and the loop stops at the first card that gets
        // a tooltip.
        int lookAheadCount = 2;

        for (int i = 0; i < lookAheadCount; i++) {
            int itemIndex = firstVisibleItemIndex + i;
            View itemView = null;
            try {
                // findViewByPosition gives null for positions that are not laid out; any exception
                // from the cast or the lookup is treated the same way, as no view.
                itemView = ((GridLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(itemIndex);
            } catch (Exception ignored) {
                // no view for this position
            }
            if (itemView instanceof GpsAnchorViewOwner) {
                View anchorView = ((GpsAnchorViewOwner) itemView).getGpsAnchorView();
                // The anchor must be visible and the prompt's timing rules must allow it.
                // shouldShow then records the display, so the 120-day limits apply.
                if (anchorView != null && anchorView.getVisibility() == View.VISIBLE
                        && gridAdapter.shouldShow(null, gpsPrompt, null)) {
                    gpsTooltip = TaggedTooltipBuilder.createTitled(
                            anchorView,
                            R.string.location_services_are_on,
                            R.string.this_person_is_actually_here
                    );
                    gpsTooltip.dismissListener = new BrowseGridCallbacks(this);
                    break;
                }
            }
        }
    }

    public final void showEmptyMarquee() {
        viewModel.setMarqueeEmpty();
    }

    @Override
    public void onViewHolderBound(int position, String userId) {
        loadUserPhotoData(userId);
    }

    /**
     * Only runs when the photo counter variant is on and the user id is new to requestedUserIds. A
     * boost counts as expired only once the current time is strictly past the stored expiry: with
     * an expiry of 1000 and a current time of 1001 it is expired, and at 1000 it is not. When
     * boosts are disabled the flag stays false. The adapter's flag is overwritten on every new
     * request.
     */
    public final void loadUserPhotoData(String userId) {
        if (photosVariant.shouldShowPhotoCounter() && requestedUserIds.add(userId)) {
            boolean boostExpired = false;
            if (boostEnabled) {
                long boostExpiry = boostExpiryPref.get();
                if (TimeUtils.now() - boostExpiry > 0L) {
                    boostExpired = true;
                }
            }
            browseAdapter.boostExpired = boostExpired;
            batchPhotoManager.getUserPhotoData(userId);
        }
    }

    @Override
    public final void onOrientationSelected(int orientationResId) {
        // Choosing the no-answer option sends no profile update.
        if (orientationResId != R.string.orientation_key_no_answer) {
            profileService.updateProfile(getPrimaryUserId(), R.string.orientation, getString(orientationResId),
                    new OrientationUpdateCallback(this));
        }
    }

    @Override
    public final int getTitleResId() {
        return R.string.title_activity_browse;
    }

    /**
     * The order matters. boostAdapter must be set before the loaders start, because the user
     * loader calls boostAdapter.setUser, and onResume and onDismiss also use it.
     * BrowseBoostController is given gridContainerAdapter, which onViewCreated creates and which
     * runs before this callback.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        goldProductsManager.init(this);
        swipeRefreshLayout.setOnRefreshListener(new BrowseGridCallbacks(this));
        setLoaderIds(1);
        searchFilter.reload();
        if (boostEnabled) {
            BrowseBoostController boostController = new BrowseBoostController(
                    (AppCompatActivity) getActivity(),
                    gridContainerAdapter,
                    boostExpiryPref,
                    getChildFragmentManager(),
                    mAnalyticsManager,
                    getImageLoader(),
                    showBoostPromotion,
                    boostMessagingVariant,
                    this);
            boostAdapter = boostController;
            boostController.onCreateView();
        } else {
            boostAdapter = new BrowseBoostFeatureNoOp();
        }

        // The FILTER route opens the filters screen at once. Otherwise, when the near-me default
        // experiment is on and no filters are saved, a location request with a 30-second limit
        // runs, with consumer 0 as the value handler and consumer 1 as the error handler.
        if (route == BrowseMode.FILTER) {
            BrowseFiltersFragment
                    .startFiltersActivity(this, 310, "browse.filters", age, gender, country);
        } else if (appExperiments.isSearchFilterDefaultNearMe() && !hasSavedFilters) {
            addDisposable(
                    SearchFilterLocationUtils
                            .createRequestLocationObservable(this, locationRepository, TimeUnit.SECONDS.toMillis(30))
                            .compose(RxSchedulers.INSTANCE.composeObservableSchedulers()).subscribe(
                    new BrowseLocationConsumer(this, 0),
                    new BrowseLocationConsumer(this, 1))
            );
        }

        // 2: user's own profile, 1: browse grid
        getLoaderManager().initLoader(2, null, this);
        getLoaderManager().initLoader(1, null, this);
        // The first page of users is asked from the server here; later pages as the grid scrolls.
        paginationController.start();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 310 is the same request code passed to openFilters. The filters go to the server; once
        // it has them, the table is checked through FiltersResultCallback.
        if (Activity.RESULT_OK == resultCode && 310 == requestCode) {
            browseService.setBrowseFilters(getPrimaryUserId(), new FiltersSetCallback(this));
        }
    }

    @Override
    public final void onBalanceChanged(GoldProductBalances balances) {
        // With BrowseBoostFeatureNoOp in place, the balance update has no effect.
        boostAdapter.setStoredBoosts(balances.getBoosts());
    }

    /**
     * Injection comes before super.onCreate so the injected fields exist for the rest of creation.
     * hasSavedFilters is taken from the filter as first loaded, before onActivityCreated reloads
     * it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().browseGrid().inject(this);

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        route = EnumUtils.findByNameIgnoreCase(BundleUtils.getStringOrDefault(getArguments(), "arg_route", null),
                BrowseMode.values(), BrowseMode.DEFAULT);
        boostEnabled = Experiments.BROWSE_BOOST_ENABLED.isOn(mExperimentsManager);

        photosVariant = Experiments.BROWSE_PHOTOS_ENHANCEMENT.getVariant(mExperimentsManager);

        boostMessagingVariant = Experiments.BOOST_MESSAGING_DURATION.getVariant(mExperimentsManager);
        // True only for the BOOST route, and then only when the nav-drawer promotion experiment
        // also allows it.
        showBoostPromotion = BrowseMode.BOOST == route
                && Experiments.showBoostPromotionInNavDrawer(mExperimentsManager);

        searchFilter = SearchFilter.load("browse.filters", mUserSharedPreferences);
        hasSavedFilters = searchFilter.hasSavedData();

        // Server filters are fetched only on first creation, not after the fragment is recreated.
        if (savedInstanceState == null) {
            browseService.getBrowseFilters(getPrimaryUserId(), new BrowseFiltersCallback(this));
        }

        analyticsLogger = new UserIdLogInteractor(mAnalyticsManager, "browse.grid");

        gridAdapter = new GpsTooltipPrompt(mUserSharedPreferences, statLogger, 0);
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse_grid, container, false);
    }

    /**
     * Both queries produce CursorLoaders; any id other than 1 or 2 throws
     * UnknownLoaderIdException.
     */
    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        CursorLoader loader;
        switch (id) {
            case 1: {
                loader = ((QueryBuilder) contract().browse.queryAll()).createLoader(getActivity());
            } break;
            case 2: {
                loader = contract().usersContract.forUser(getPrimaryUserId()).createLoader(getActivity());
            } break;
            default:
                throw new UnknownLoaderIdException(id);
        }
        return loader;
    }

    @Override
    public final View onCreateLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BrowsePlaceHolderView browseView = new BrowsePlaceHolderView(getContext());
        browseView.setAdapter(createBrowseAdapter());
        return browseView;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.browse_grid, menu);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        boostAdapter.onDestroyView();
        nearbyMarqueeHost = null;
        marqueeHeaderItem = null;
        profilesHeaderItem = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        boostAdapter.updateStatus();
    }

    /**
     * For the grid loader, a non-empty cursor schedules the GPS tooltip check through
     * ActivityRunner, and the view model's empty flag tracks whether the grid has rows. For the
     * user loader, an empty cursor changes nothing. Otherwise a new view-holder factory is built
     * and notifyDataSetChanged rebinds every card with it.
     */
    @Override
    public final void onLoadFinished(Loader loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);

        switch (loader.getId()) {
            case 1:
                browseAdapter.swapCursor(cursor);

                if (cursor.getCount() > 0) {
                    ActivityRunner.run(this, this::showLocationTooltip);
                }

                viewModel.setListEmpty(cursor.getCount() == 0);
                break;
            case 2:
                if (cursor.moveToFirst()) {
                    age = Users.getAge(cursor);
                    gender = Users.getGender(cursor);
                    country = Users.getCountry(cursor);
                    boostAdapter.setUser(cursor);

                    boolean shouldHideLocation =
                            BrowseHideLocationVariant.hideLocation(mExperimentsManager, country);
                    // browseAdapter is assigned only in onViewCreated, so the user row may arrive
                    // before there is an adapter to update.
                    if (browseAdapter != null) {
                        BrowseViewHolderFactory browseAdapterHelper = createAdapter(
                                shouldHideLocation, photosVariant.shouldShowPhotoCounter());
                        browseAdapter.viewHolderFactory = browseAdapterHelper;
                        browseAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Only the grid adapter holds a loader cursor; the user cursor is read only inside
     * onLoadFinished, so loader 2 needs nothing released here.
     */
    @Override
    public final void onLoaderReset(Loader loader) {
        super.onLoaderReset(loader);
        if (loader.getId() == 1) {
            browseAdapter.swapCursor(null);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The filter menu item opens the same filters screen, with the same request code, as the
        // FILTER route.
        if (item.getItemId() == R.id.menu_filters) {
            BrowseFiltersFragment
                    .startFiltersActivity(this, 310, "browse.filters", age, gender, country);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPaginateCancel() {
        super.onPaginateCancel();
        getActivity().supportInvalidateOptionsMenu();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The swipe spinner always stops here, but the loading footer is hidden only for cancelled or
     * refresh results; after a normal page it stays visible.
     */
    @Override
    public final void onPaginateComplete(
        Integer resultCount, boolean isNextPageReady, boolean isRefresh, boolean isCancelled, Bundle resultData) {
        super.onPaginateComplete(
                resultCount, isNextPageReady, isRefresh, isCancelled, resultData);
        getActivity().supportInvalidateOptionsMenu();
        swipeRefreshLayout.setRefreshing(false);

        if (isCancelled || isRefresh) {
            headerAdapter.setVisible(loadingFooter, false);
        }
    }

    /**
     * Each request shows the footer in its progress state with the error and retry views hidden.
     * The swipe spinner is shown only for refresh requests. The server result is reported back
     * through a PaginationCallback bound to this request.
     */
    @Override
    public final void onPaginateRequest(PaginationRequest paginationRequest) {
        super.onPaginateRequest(paginationRequest);
        getActivity().supportInvalidateOptionsMenu();
        swipeRefreshLayout.setRefreshing(paginationRequest.isRefresh());

        headerAdapter.setVisible(loadingFooter, true);
        ViewUtils.setVisible(loadingFooter.progressView, true);
        ViewUtils.setVisible(loadingFooter.errorView, false);
        ViewUtils.setVisible(loadingFooter.retryButton, false);

        // The offset and page size come from the controller built in createPaginationHelper.
        browseService.getUsers(
                getPrimaryUserId(),
                paginationController.nextOffset(),
                paginationController.pageSize,
                new PaginationCallback<>(paginationRequest)
        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        viewModel.onScreenDisplayed();
        boostAdapter.updateStatus();
    }

    /**
     * Pagination state is saved before super. The marquee child fragment is removed after the
     * state is saved, and onStart adds it back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        paginationController.saveState(outState);
        super.onSaveInstanceState(outState);
        if (nearbyMarqueeHost != null) {
            nearbyMarqueeHost.removeFragment();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (nearbyMarqueeHost != null) {
            nearbyMarqueeHost.addFragment();
        }
        // The live preview is loaded into the sns_live_preview container, and the manager holds
        // this fragment only through a WeakReference.
        livePreviewManager.loadLivePreviewFragment(new WeakReference<>(this), sns.core.R.id.sns_live_preview);
    }

    @Override
    public final void onUploadClick() {
        PhotoPickerActivity.selectAndUploadProfilePhoto(getActivity(), getPrimaryUserId());
    }

    /**
     * Builds the adapter chain in display order: marquee header, marquee host, profiles header,
     * grid (wrapped by the ad adapter when inline ads are on), then the loading footer. The footer
     * is hidden right after setAdapter, so it stays hidden until the first pagination request.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewStub emptyView = (ViewStub) view.findViewById(R.id.empty);
        EmptyViewHelper.setupEmptyViewStub(
                R.layout.carousel_empty_view,
                emptyView,
                EmptyViewState.BROWSE,
                null,
                new BrowseGridCallbacks(this)
        );

        GridRecyclerView recyclerView = (GridRecyclerView) listView;

        headerAdapter = new CompositeAdapter();

        marqueeHeaderItem = new HeaderItem(R.layout.browse_header_marquee);
        headerAdapter.addHeader(marqueeHeaderItem);

        nearbyMarqueeHost = new NearbyMarqueeFragmentHostView(requireContext(),
                R.id.browse_header_marquee, getChildFragmentManager());
        headerAdapter.addView(ItemType.STREAM_CAROUSEL.ordinal(), nearbyMarqueeHost);

        profilesHeaderItem = new HeaderItem(R.layout.browse_header_profiles);
        headerAdapter.addHeader(profilesHeaderItem);

        browseAdapter = createBrowseAdapter();
        browseAdapter.setupRecyclerView(recyclerView);
        // Data-set changes in the grid are applied through the Myers diff strategy.
        browseAdapter.setDataSetChangeStrategy(new DataSetChangeStrategyMyers(browseAdapter));
        // Photo data is only batch-loaded when the counter is shown, and at most 3 photos per user
        // are requested.
        if (photosVariant.shouldShowPhotoCounter()) {
            batchPhotoManager.setAdapter(browseAdapter);
            batchPhotoManager.setPhotoLimit(3);
        }

        gridContainerAdapter = new CompositeAdapter();
        gridContainerAdapter.addAdapter(browseAdapter);

        // with inline ads the ads adapter wraps the grid, otherwise the grid is added directly
        if (adSwitches().browseShowInline()) {
            InlineAdAdapter adsAdapter = inlineAdFactory.create(gridContainerAdapter, spanCount, mMrecCache);
            headerAdapter.addAdapter(adsAdapter);
            recyclerView.setOffscreenLayoutRatio(0.f);
        } else {
            headerAdapter.addAdapter(gridContainerAdapter);
            recyclerView.setOffscreenLayoutRatio(1.f);
        }

        loadingFooter = new LoadingFooterView(getActivity());
        // Retry starts a new paginate on the same controller, and the footer's progress state
        // comes back through onPaginateRequest.
        loadingFooter.setOnRetryClickListener(v -> paginationController.paginate());
        headerAdapter.addView(ItemType.LOADING_STATE_FOOTER.ordinal(), loadingFooter);

        PaginationRecyclerScrollListener.Builder paginationBuilder = new PaginationRecyclerScrollListener.Builder();
        paginationBuilder.helper = paginationController;
        PaginationRecyclerScrollListener paginationScrollListener = paginationBuilder.build();

        recyclerView.setHasFixedSize(true);
        recyclerView.setSpanCount(spanCount);
        recyclerView.addOnScrollListener(paginationScrollListener);
        recyclerView.setEmptyView(emptyView);

        setAdapter(headerAdapter);
        headerAdapter.setVisible(loadingFooter, false);

        ViewUtils.applyInsets((View) view.getParent());

        // setOnScrollListener replaces only the single listener set this way; the pagination
        // listener added with addOnScrollListener keeps working alongside it.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Once the grid comes to rest, a visible GPS anchor may get its tooltip.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showLocationTooltip();
                }
            }
        });
        BrowseGridHolder gridHolder = new BrowseGridHolder(this, recyclerView);
        ArrayList listeners = headerAdapter.listeners;
        // The grid holder is registered only once, even if the list already holds an equal
        // listener.
        if (!listeners.contains(gridHolder)) {
            listeners.add(gridHolder);
        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getEmptyViewMarquee().observe(getViewLifecycleOwner(), new SwitchObserver(this, 1));
        viewModel.getListMarquee().observe(getViewLifecycleOwner(), new BrowseChangeObserver(0, this, recyclerView));
    }

    /**
     * The marquee refreshes before the base refresh reloads the grid; while the view is gone, only
     * the grid refreshes.
     */
    @Override
    public final void refresh() {
        if (nearbyMarqueeHost != null) {
            nearbyMarqueeHost.refresh();
        }
        super.refresh();
    }


}
