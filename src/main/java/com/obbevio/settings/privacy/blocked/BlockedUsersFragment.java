/*
 * Shows the primary user's blocked users as a paging list. Rows come from a cursor loader over the
 * users contract's blocked query and go into a FriendsAdapter. Separately, the
 * OffsetPaginationHelper asks for pages, and each page calls reportService.getBlockedUsers with
 * the helper's position and page size, with the reply routed back through a PaginationCallback
 * built from the request. onCreate builds the helper and adapter, and onViewCreated wires the
 * list, scroll listener and empty view. onActivityCreated then starts the loader and, if needed,
 * the first page. Helper state travels through the instance bundle between onSaveInstanceState and
 * onCreate.
 */
package com.obbevio.settings.privacy.blocked;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.obbevio.R;
import com.obbevio.browse.grid.item.ShowBroadcastInteractor;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.PaginatedFragment;
import com.obbevio.friends.FriendsAdapter;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.settings.privacy.blocked.mvp.BlockedUsersViewHolderFactory;
import com.obbevio.settings.privacy.blocked.mvp.UnblockUserConfirmation;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationHelper;
import com.obbevio.util.pagination.PaginationListener;
import com.obbevio.util.pagination.PaginationRequest;
import com.obbevio.util.pagination.PaginationScrollListener;
import com.obbevio.view.PaginatingListView;

import io.wondrous.sns.SnsAppSpecifics;

import javax.inject.Inject;

public class BlockedUsersFragment extends PaginatedFragment
        implements
        LoaderManager.LoaderCallbacks,
        PaginationListener {

    /**
     * Loader id for the blocked-users cursor; it is registered through setLoaderIds and matched in
     * every loader callback below.
     */
    private static final int LOADER_BLOCKED = 1;

    /**
     * Holds the paging position; built in onCreate, replaced by createPaginationHelper, and saved
     * in onSaveInstanceState.
     */
    public OffsetPaginationHelper paginationHelper;
    /**
     * Assigned in onViewCreated by casting the base class's list view.
     */
    public PaginatingListView paginatingListView;
    public FriendsAdapter friendsAdapter;

    @Inject
    public IReportService reportService;

    @Inject
    public SnsAppSpecifics snsAppSpecifics;

    public BlockedUsersFragment() {
        super("BlockedUsers");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getLoaderManager().initLoader(LOADER_BLOCKED, null, this);
        // Requests the first page only when the helper says it has not paginated yet; otherwise
        // the current list and position are kept.
        if (!paginationHelper.paginated) {
            paginationHelper.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate and before the adapter setup below, which reads
        // reportService and snsAppSpecifics.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);

        paginationHelper = new OffsetPaginationHelper(this);
        paginationHelper.positionType = OffsetPaginationHelper.PositionType.ITEM;
        // Restoring runs after the position type is set, so saved state is read into an already
        // configured helper.
        paginationHelper.restoreState(savedInstanceState);

        // The confirmation carries the child fragment manager, on which each row's unblock dialog
        // is later shown.
        UnblockUserConfirmation unblockUserConfirmation =
                new UnblockUserConfirmation(getChildFragmentManager());

        ShowBroadcastInteractor showBroadcastInteractor = new ShowBroadcastInteractor(
                requireContext(),
                snsAppSpecifics,null);

        // The TOP_TALENT flag is read once here, so a change in the experiment reaches this list
        // only when the fragment is created again.
        friendsAdapter = new FriendsAdapter(getActivity(),
                new BlockedUsersViewHolderFactory(
                        contentManager(),
                        getImageLoader(),
                        reportService,
                        unblockUserConfirmation,
                        Experiments.TOP_TALENT.isOn(mExperimentsManager),
                        showBroadcastInteractor
                ), getPrimaryUserId());

        setLoaderIds(LOADER_BLOCKED);
    }

    @NonNull
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.blocked_users_fragment, container, false);
    }

    @Override
    public int getTitleResId() {
        return R.string.pref_blocked_users;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int requestId, Bundle args) {
        // Only LOADER_BLOCKED is known; it yields a cursor loader for the blocked query, and any
        // other id throws UnknownLoaderIdException.
        switch (requestId) {
            case LOADER_BLOCKED:
                return ((GenericQueryBuilder) contract().usersContract.blocked())
                        .createLoader(getContext());
            default:
                throw new UnknownLoaderIdException(requestId);
        }
    }

    /**
     * Raw-typed callback entry: casts the result to Cursor and does the same work as the typed
     * overload below.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        super.onLoadFinished(loader, cursor);
        switch (loader.getId()) {
            case LOADER_BLOCKED:
                // Hands the fresh rows to the adapter, which redraws the list from them.
                friendsAdapter.swapCursor(cursor);
                break;
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        switch (loader.getId()) {
            case LOADER_BLOCKED:
                friendsAdapter.swapCursor(cursor);
                break;
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
        cursors.indexOfKey(loader.getId());
        switch (loader.getId()) {
            case LOADER_BLOCKED:
                // Clears the adapter's cursor, because after a reset the loader's data is no
                // longer available to read.
                friendsAdapter.swapCursor(null);
                break;
        }
    }

    @Override
    public void onPaginateRequest(PaginationRequest request) {
        super.onPaginateRequest(request);

        // The spinner shows only for refresh requests. Swipe is disabled while a page is in
        // flight, so a second refresh cannot start until onPaginateComplete or onPaginateCancel
        // turns it back on.
        paginatingListView.showLoading();
        swipeRefreshLayout.setRefreshing(request.isRefresh());
        swipeRefreshLayout.setEnabled(false);

        // The server call takes the helper's current position and page size; the callback ties the
        // reply to this request.
        reportService.getBlockedUsers(
                getPrimaryUserId(),
                paginationHelper.getPosition(),
                paginationHelper.pageSize,
                new PaginationCallback<>(request));
    }

    @Override
    public void onPaginateComplete(
            @Nullable Object nextPositionOrNull,
            boolean didClearPreviousContent,
            boolean didAppend,
            boolean didPrepend,
            @Nullable Bundle savedData
    ) {
        // The next position is cast to Integer to match the PaginationHelper<Integer> this
        // fragment creates; a null value passes through the cast unchanged.
        super.onPaginateComplete(
                (Integer) nextPositionOrNull,
                didClearPreviousContent,
                didAppend,
                didPrepend,
                savedData);

        paginatingListView.hideLoading();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);

        if (didClearPreviousContent) {
            // When the page replaced the earlier contents, the list scrolls back to the first row.
            paginatingListView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onPaginateCancel() {
        super.onPaginateCancel();
        // Restores the same list and swipe state as onPaginateComplete, but without scrolling.
        paginatingListView.hideLoading();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes helper state into the bundle that restoreState reads in onCreate.
        paginationHelper.saveState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh calls refresh, which goes through the same onPaginateRequest path.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);

        paginatingListView = (PaginatingListView) listView;
        // The scroll listener is bound to the helper, so scrolling the list drives further page
        // requests.
        paginatingListView.setOnScrollListener(new PaginationScrollListener(paginationHelper));

        setAdapter(friendsAdapter);

        // The stub is set up for the blocked-users empty state and shown by the list whenever the
        // adapter has no rows.
        ViewStub emptyStub = view.findViewById(R.id.empty);
        EmptyStateManager.setupStub(emptyStub, EmptyStateManager.EmptyViewType.USERS_BLOCKED, null, null);
        paginatingListView.setEmptyView(emptyStub);
    }

    /**
     * Builds a new offset helper and stores it in paginationHelper, replacing whatever helper the
     * field held before.
     */
    @Override
    public PaginationHelper<Integer> createPaginationHelper() {
        paginationHelper = new OffsetPaginationHelper(this);
        return paginationHelper;
    }

}
