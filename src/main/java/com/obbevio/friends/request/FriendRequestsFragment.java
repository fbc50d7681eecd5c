/*
 * Lists the primary user's pending friend requests. Two sources feed it: a cursor loader over the
 * friend requests contract fills the adapter from local storage, while the pagination helper asks
 * the request service for the next page of 20 as the user scrolls. A server page is only checked
 * for its length, to decide whether it was the last page. The rows themselves reach the adapter
 * only through the loader. onCreate must build the adapter before onViewCreated attaches it.
 */
package com.obbevio.friends.request;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.obbevio.R;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.browse.grid.item.ShowBroadcastInteractor;
import com.obbevio.browse.grid.item.ShowMessagingInteractor;
import com.obbevio.browse.grid.item.ShowProfileInteractor;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.fragment.PaginatedFragment;
import com.obbevio.friends.FriendRequestsHelper;
import com.obbevio.friends.FriendsAdapter;
import com.obbevio.friends.regular.item.FriendRegularItemMvpView;
import com.obbevio.friends.request.item.FriendRequestItemPresenter;
import com.obbevio.friends.request.item.FriendRequestItemViewHolder;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.FragmentState;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationHelper;
import com.obbevio.util.pagination.PaginationRequest;
import com.obbevio.util.pagination.PaginationScrollListener;
import com.obbevio.view.PaginatingListView;

import java.util.List;

import javax.inject.Inject;

/**
 * The friend requests tab of the friends screen: the requests the server answers, stored in the
 * friend_requests table, listed through a loader; each row accepts or rejects its request.
 */
public class FriendRequestsFragment extends PaginatedFragment<Cursor, Integer> {

    /**
     * The only loader id this screen uses; onCreateLoader rejects any other id.
     */
    private static final int LOADER_REQUESTS = 1;

    @Inject public IFriendRequestService mFriendRequestService;
    @Inject public FriendRequestsHelper mFriendRequestsHelper;
    @Inject public SnsAppSpecificsTagged mAppSpecifics;

    public FriendsAdapter requestsAdapter;

    /**
     * The fragment state carries no extra arguments, so the null bundle is expected.
     */
    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(FriendRequestsFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Both interactors are created once per fragment and captured by the row factory below, so
        // every row logs under the same analytics name and shares one broadcast launcher.
        UserIdLogInteractor logInteractor = new UserIdLogInteractor(mAnalyticsManager, "friends.requests");
        ShowBroadcastInteractor broadcastInteractor = new ShowBroadcastInteractor(requireContext(), mAppSpecifics, "friends");
        // The adapter calls this factory for each new row. The factory inflates a new request row
        // and gives it a new presenter. The user id the adapter passes in becomes the presenter's
        // primary user id, the user that accepts and rejects are sent for.
        requestsAdapter = new FriendsAdapter(getActivity(), (adapter, parent, userId) -> {
            View row = ViewUtils.inflate(parent.getContext(), R.layout.friend_request_item, parent, false);
            FriendRequestItemPresenter presenter = new FriendRequestItemPresenter(mFriendRequestService,
                    new FriendRegularItemMvpView(row, getImageLoader()), userId,
                    new ShowProfileInteractor(contentManager()), new ShowMessagingInteractor(contentManager()),
                    broadcastInteractor);
            return new FriendRequestItemViewHolder(adapter, row, presenter, logInteractor, false);
        }, getPrimaryUserId());
        setLoaderIds(LOADER_REQUESTS);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader starts before pagination so that stored requests appear right away. The
        // pagination helper then starts asking the server for pages.
        getLoaderManager().initLoader(LOADER_REQUESTS, null, this);
        paginationHelper.start();
    }

    @NonNull
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same list, empty view and refresh layout as the blocked users' list.
        return inflater.inflate(R.layout.blocked_users_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This cast only succeeds if the layout's list is a PaginatingListView; any other list
        // type throws ClassCastException here.
        PaginatingListView list = (PaginatingListView) listView;
        // Scrolling drives paging: the listener passes scroll positions to the pagination helper,
        // which decides when to request the next offset.
        list.setOnScrollListener(new PaginationScrollListener(paginationHelper));
        setAdapter(requestsAdapter);
        ViewStub emptyStub = view.findViewById(R.id.empty);
        // The empty view is set up as the friend-requests empty state before it is attached. The
        // list then shows it whenever the adapter holds no rows.
        EmptyStateManager.setupStub(emptyStub, EmptyStateManager.EmptyViewType.FRIENDS_REQUESTS, null, null);
        list.setEmptyView(emptyStub);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        if (id != LOADER_REQUESTS) {
            throw new UnknownLoaderIdException(id);
        }
        // A single query over the friend requests contract, built fresh for each loader.
        return contract().friendRequestContract.newQueryBuilder().createLoader(getContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        requestsAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        super.onLoaderReset(loader);
        // Dropping the cursor on reset keeps the adapter from reading a cursor that the loader is
        // about to close.
        requestsAdapter.swapCursor(null);
    }

    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        super.onPaginateRequest(request);
        // The current position is the offset of items already fetched. For example, at position 40
        // with a page size of 20, the service is asked for items 40 to 59.
        mFriendRequestService.getRequests(getPrimaryUserId(), paginationHelper.getPosition(), paginationHelper.pageSize,
                null, new Callback<List<FriendRequest>>() {
                    @Override
                    public void onSuccess(List<FriendRequest> requests) {
                        // A page shorter than asked is the last one.
                        request.complete(true, null, requests.size() < paginationHelper.pageSize, null);
                    }

                    @Override
                    public void onError(int code) {
                        // A failed page is reported back to the helper, and nothing in the list
                        // changes.
                        request.fail();
                    }
                });
    }

    @Override
    public PaginationHelper<Integer> createPaginationHelper() {
        // Pages of 20, with the position counted in items rather than pages, so the offsets go 0,
        // 20, 40 and so on.
        return new OffsetPaginationHelper(this, 20, OffsetPaginationHelper.PositionType.ITEM);
    }
}
