/*
 * Base screen for one friends-list tab: a cursor loader reads the listed user's friend rows into a
 * FriendRecyclerAdapter, while a PaginationHelper drives network fetches that each subclass issues
 * in onPaginateRequest. Subclasses supply the loader's selection, the empty-state type and the log
 * interactor. The search text from SearchableFragment becomes a LIKE clause that subclasses append
 * to their selection. Swipe-to-refresh is disabled while a page request is in flight and
 * re-enabled when it completes or is cancelled, and an empty cursor shows either the tab's empty
 * state or a no-search-result state.
 */
package com.obbevio.friends.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.R;
import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.browse.BrowseActivity;
import com.obbevio.browse.grid.item.ShowBroadcastInteractor;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.SearchableFragment;
import com.obbevio.friends.recycler.FriendRecyclerAdapter;
import com.obbevio.friends.recycler.FriendRecyclerViewHolderFactory;
import com.obbevio.friends.regular.item.RemoveFriendConfirmation;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.provider.contract.FriendsContract;
import com.obbevio.recycler.TaggedRecyclerView;
import com.obbevio.recycler.adapter.DataSetChangeStrategyMyers;
import com.obbevio.recycler.adapter.DataSetChangeStrategyRefreshAll;
import com.obbevio.service.interfaces.IFriendsService;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.pagination.PaginationHelper;
import com.obbevio.util.pagination.PaginationRequest;
import com.obbevio.view.recycler.DividerItemDecoration;

import outlined.TextBuilderHelper;

import io.wondrous.sns.SnsAppSpecifics;

import javax.inject.Inject;

public abstract class FriendsFragment extends SearchableFragment {
    @Inject public IFriendsService friendsService;
    @Inject public SnsAppSpecifics appSpecifics;

    /**
     * Created in createAdapter and given each cursor by onLoadFinished and onLoaderReset, so both
     * callbacks depend on createAdapter having run first.
     */
    public FriendRecyclerAdapter friendAdapter;
    /**
     * Assigned only inside createPaginationHelper; onActivityCreated reads its paginated flag, so
     * that method must have been called before then.
     */
    public PaginationHelper<Integer> paginationHelper;
    /**
     * The user whose friends are listed, read from the arguments in onCreate and bound to the
     * single '?' of each subclass selection; the subclass network fetches use getPrimaryUserId()
     * instead.
     */
    public String userId;
    /**
     * Set in onViewCreated by casting mList, which throws if the layout's list is not a
     * TaggedRecyclerView.
     */
    public TaggedRecyclerView recyclerView;

    /**
     * Argument key shared by createArgs and onCreate.
     */
    private static final String USER_ID = "user_id";

    /**
     * Each subclass createState wraps this bundle, so every tab receives the user id under the
     * same key.
     */
    public static Bundle createArgs(final String userId) {
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        return args;
    }

    /**
     * Returns an empty string when the query is null or empty, so callers can always concatenate
     * the result. For the query O'Neil it yields  AND display_name LIKE '%O''Neil%', matching
     * names that contain that text.
     */
    public String buildSearchClause() {
        String searchClause = "";
        if (TextUtils.isEmpty(mQuery)) {
            return searchClause;
        }
        // Quotes are doubled so the search text stays inside the SQL string literal.
        return TextBuilderHelper.appendAndBuild(TextBuilderHelper.newBuilder(" AND display_name LIKE '%"),
                mQuery.replace("'", "''"), "%'");
    }

    /**
     * Read once when the view holder factory is built, so the value stays fixed for the life of
     * each adapter.
     */
    public boolean shouldAdvanceClicksToMessage() {
        return Experiments.ADVANCE_CLICKS_IN_FRIENDS_TO_MESSAGE.isOn(mExperimentsManager);
    }

    /**
     * Builds the merged adapter, starts the cursor loader and starts the first network page. When
     * a scrollable header ad id is configured, its adapter is added before the friend adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RecyclerMergeAdapter mergedAdapter = new RecyclerMergeAdapter();

        String id = mAdIds.friendsNativeHeaderScrollableId();
        if (!TextUtils.isEmpty(id)) {
            addNativeHeaderAd(mergedAdapter, id);
            ViewUtils.setVisibility((View) mList, View.VISIBLE);
        }

        final RecyclerView.Adapter adapter = createAdapter();
        mergedAdapter.addAdapter(adapter);
        setListAdapter(mergedAdapter);

        // Registered before restartLoader below, using the same id 1 that onCreateLoader,
        // onLoadFinished and onLoaderReset switch on.
        registerLoaderId(1);

        buildSearchClause();

        // restartLoader discards any earlier loader with this id, so the query is rebuilt with the
        // current search text each time this runs.
        getLoaderManager().restartLoader(1, null, this);

        // A helper that has already paginated is not started again here.
        if (!paginationHelper.paginated) {
            paginationHelper.start();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; each subclass injects its dependencies before calling into
        // this method.
        userId = BundleUtils.getFragmentArgString(this, USER_ID);
        setHasOptionsMenu(true);
    }

    @NonNull
    @Override
    public View onCreateContentView(final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.friends_fragment, container, false);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // Only loader id 1 is supported, and any other id throws UnknownLoaderIdException. The
        // friends table contract is handed to the subclass, which may query a different table.
        FriendsContract contract = contract().friendsTable;

        switch (id) {
            case 1:
                return createCursorLoader(contract);
            default:
                throw new UnknownLoaderIdException(id);
        }
    }

    /**
     * Each subclass here builds its selection from a fixed filter plus buildSearchClause(), with
     * userId as the only selection argument.
     */
    public abstract Loader<Cursor> createCursorLoader(FriendsContract contract);

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Returning true tells SearchView the close was handled, so instead of its default
        // clear-and-collapse the keyboard is hidden and the screen goes back.
        final SearchView.OnCloseListener onCloseListener = () -> {
            TaggedUtility.hideKeyboard(getActivity());
            onBackPressed();
            return true;
        };
        // The listener is attached only when a search view exists.
        if (mSearchView != null) {
            mSearchView.setOnCloseListener(onCloseListener);
        }

    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        mLoaderIds.indexOfKey(loader.getId());
        switch (loader.getId()) {
            case 1:
                // Drops the adapter's reference to the cursor the loader is releasing.
                friendAdapter.swapCursor(null);
                break;
        }
    }

    @Override
    public void onPaginateCancel() {
        super.onPaginateCancel();
        // Through setRefreshEnabled this both re-enables swiping and stops the spinner.
        setRefreshEnabled(true);
    }

    @Override
    public void onPaginateComplete(@Nullable Integer what, boolean hasMore, boolean fromCache,
            boolean success, @Nullable Bundle bundle) {
        super.onPaginateComplete(what, hasMore, fromCache, success, bundle);
        // The same reset as after a cancel, whether or not the page succeeded.
        setRefreshEnabled(true);
    }

    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        super.onPaginateRequest(request);

        // setRefreshEnabled(false) turns the spinner on, and the next line then leaves it on only
        // for refresh requests; a load-more request just disables swiping with no spinner.
        setRefreshEnabled(false);
        mSwipeRefreshLayout.setRefreshing(request.isRefresh());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(false);

        recyclerView = (TaggedRecyclerView) mList;
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                R.drawable.conversations_divider_v2,
                1);

        recyclerView.addItemDecoration(itemDecoration);
        // The stub is looked up before showEmptyState inflates it, because an inflated ViewStub is
        // removed from the hierarchy and can no longer be found by id.
        final ViewStub emptyStub = view.findViewById(R.id.emptyStub);
        // Fills the empty state with the subclass's type before any data arrives, inflating the
        // stub on this first call; onLoadFinished later switches to the search variant when a
        // query matches nothing.
        showEmptyState("", getEmptyViewType());
        recyclerView.setEmptyView(emptyStub);
    }

    public abstract EmptyStateManager.EmptyViewType getEmptyViewType();

    public abstract UserIdLogInteractor getLogInteractor();

    /**
     * Enabled and refreshing are always opposite: setRefreshEnabled(false) gives refreshing true
     * and enabled false, and setRefreshEnabled(true) the reverse.
     */
    public final void setRefreshEnabled(boolean isEnabled) {
        mSwipeRefreshLayout.setRefreshing(!isEnabled);
        mSwipeRefreshLayout.setEnabled(isEnabled);
    }

    @Override
    public PaginationHelper<Integer> createPaginationHelper() {
        // Also stores the helper in paginationHelper, which onActivityCreated relies on.
        return paginationHelper = new PaginationHelper<>(this, null, 20);
    }

    /**
     * Reuses the inflated empty view when it exists; otherwise it configures the stub and inflates
     * it, and later calls then find R.id.emptyView. A click on any variant opens BrowseActivity.
     * Every call shown here passes an empty resName.
     */
    public final void showEmptyState(final String resName, final EmptyStateManager.EmptyViewType emptyView) {
        final EmptyStateManager.OnEmptyViewClickListener onClickListener = view -> BrowseActivity.start(getActivity());
        final View v = getView().findViewById(R.id.emptyView);
        if (v == null) {
            ViewStub stub = (ViewStub) getView().findViewById(R.id.emptyStub);
            EmptyStateManager.setupStub(stub, emptyView, resName, onClickListener);
            stub.inflate();
        } else {
            EmptyStateManager.populate(v, emptyView, resName, onClickListener);
        }
    }

    public RecyclerView.Adapter createAdapter() {
        // The factory receives the experiment flags, the service, the log interactor and whether
        // the listed user is the primary user, all read once when the adapter is created.
        FriendRecyclerViewHolderFactory viewHolderFactory = new FriendRecyclerViewHolderFactory(
                Experiments.TOP_TALENT.isOn(mExperimentsManager),
                contentManager(),
                friendsService,
                getImageLoader(),
                getPrimaryUserId(),
                new RemoveFriendConfirmation(getChildFragmentManager()),
                getLogInteractor(),
                new ShowBroadcastInteractor(requireContext(), appSpecifics, "friends"),
                isPrimaryUser(userId),
                shouldAdvanceClicksToMessage());

        friendAdapter = new FriendRecyclerAdapter(viewHolderFactory);

        // With inline ads switched on, every data change refreshes the whole list; otherwise the
        // Myers diff strategy is used and is given the columns _id, is_top and is_hidden.
        if (mAdSwitches.friendsShowInline()) {
            friendAdapter.setDataSetChangeStrategy(new DataSetChangeStrategyRefreshAll(friendAdapter));
        } else {
            friendAdapter.setDataSetChangeStrategy(new DataSetChangeStrategyMyers(friendAdapter));
            friendAdapter.setChangeProjection("_id", "is_top", "is_hidden");
        }

        return friendAdapter;
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<Cursor> loader, final Cursor data) {
        super.onLoadFinished(loader, data);
        // For a null or empty result, an active query picks its own empty view and no query picks
        // the subclass type; for example, the query ann with zero rows shows
        // FRIENDS_NO_SEARCH_RESULT. The cursor is swapped in even when it is null or empty.
        if (loader.getId() == 1) {
            if (data == null || data.getCount() == 0) {
                if (!TextUtils.isEmpty(mQuery)) {
                    showEmptyState("", EmptyStateManager.EmptyViewType.FRIENDS_NO_SEARCH_RESULT);
                } else {
                    showEmptyState("", getEmptyViewType());
                }
            }
            friendAdapter.swapCursor(data);
        }
    }
}
