/*
 * Shows the luv feed in a ListView whose rows come from a cursor loader over "luv_recent_actions",
 * newest timestamp first, while a second loader reads the primary user's own luv row into myUser.
 * Pages are asked of the luv service through paginationHelper: its scroll listener and start()
 * lead to onPaginateRequest, and its state is saved and restored with the fragment. Row clicks
 * open the history dialog, which needs myUser loaded first, and the give-luv button opens
 * LuvGiveDialog; both dialogs are children of this fragment.
 */
package com.obbevio.luv;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.model.mapper.LuvUserCursorMapper;
import com.obbevio.provider.Projection;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.provider.contract.TaggedContract;
import com.obbevio.service.interfaces.ILuvService;
import com.obbevio.util.FragmentState;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationListener;
import com.obbevio.util.pagination.PaginationRequest;
import com.obbevio.util.pagination.PaginationScrollListener;

import javax.inject.Inject;

/**
 * The luv page's feed: the latest luv exchanged with each user, newest first. A row opens the luv
 * history with that user; its button gives the user luv.
 */
public class LuvRecentFeedFragment extends TaggedAuthFragment implements PaginationListener<Integer>,
        LoaderManager.LoaderCallbacks<Cursor>, LuvRecentFeedAdapter.LuvRecentFeedClickListener {
    /**
     * Loader ids; the two must differ, since onCreateLoader, onLoadFinished and onLoaderReset tell
     * the cursors apart by id alone.
     */
    private static final int LOADER_LUV_FEED = 408151338;
    private static final int LOADER_LUV_ME = 408151339;

    @Inject public ILuvService luvService;
    @Inject public MoPubNativeRequestFactory moPubNativeRequestFactory;

    public LuvRecentFeedAdapter adapter;
    public ListView listView;
    public OffsetPaginationHelper paginationHelper;
    /**
     * Set from LOADER_LUV_ME only when its cursor has a first row; while null, showHistory opens
     * nothing.
     */
    @Nullable public LuvUser myUser;

    public LuvRecentFeedFragment() {
        super("LuvRecentFeedFragment");
    }

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(LuvRecentFeedFragment.class, null);
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so luvService and the ad factory are set before
        // any later lifecycle call.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate rather than with the view, so it outlives view recreation; the restored
        // state decides in onViewCreated whether a first page is started again.
        paginationHelper = new OffsetPaginationHelper(this);
        paginationHelper.restoreState(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new LuvRecentFeedAdapter(getActivity(), getImageLoader());
        adapter.clickListener = this;
        listView.setAdapter(adapter);
        // Scrolling hands the helper its chance to ask for the next page, which comes back here as
        // onPaginateRequest.
        listView.setOnScrollListener(new PaginationScrollListener(paginationHelper));
        // initLoader reconnects to a loader that already exists for the id, so a recreated view
        // gets the current cursor without a new query.
        getLoaderManager().initLoader(LOADER_LUV_FEED, null, this);
        getLoaderManager().initLoader(LOADER_LUV_ME, null, this);
        // A helper already marked paginated is not started again, so restoring the fragment does
        // not fetch the feed anew from the start.
        if (!paginationHelper.paginated) {
            paginationHelper.start();
        }
        // Opening the feed counts as seeing every luv in it.
        luvService.markAllAsViewed(getPrimaryUserId());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written here so paginationHelper.restoreState in onCreate can read it back.
        paginationHelper.saveState(outState);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        switch (id) {
            case LOADER_LUV_FEED:
                return new CursorLoader(getActivity(), TaggedContract.baseUri.buildUpon().appendPath("luv_recent_actions").build(),
                        Projection.luvRecentActionsProjection, null, null, "timestamp DESC");
            case LOADER_LUV_ME:
                return new CursorLoader(getActivity(), TaggedContract.baseUri.buildUpon().appendPath("luv_users").appendPath(getPrimaryUserId()).build(),
                        Projection.luvUsersProjection, null, null, null);
            default:
                // Only the two ids above are expected here.
                throw new UnknownLoaderIdException(id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // The feed cursor goes to the adapter as is, even when null; the user cursor is read only
        // when it has a row, so an empty one leaves myUser unchanged.
        if (loader.getId() == LOADER_LUV_FEED) {
            adapter.swapCursor(data);
        } else if (loader.getId() == LOADER_LUV_ME && data != null && data.moveToFirst()) {
            myUser = LuvUserCursorMapper.fromCursor(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (loader.getId() == LOADER_LUV_FEED) {
            // Only the feed cursor is held by a view; myUser keeps its last value.
            adapter.swapCursor(null);
        }
    }

    /**
     * For example, a helper position of 0 asks for page 1 with pageSize rows; PaginationCallback
     * reports the outcome back through the request.
     */
    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        // Pages are numbered from 1.
        luvService.getLuvFeed(getPrimaryUserId(), paginationHelper.getPosition() + 1, paginationHelper.pageSize,
                new PaginationCallback(request));
    }

    /**
     * No work of this fragment's own follows a cancelled or finished request, so both are left
     * empty.
     */
    @Override
    public void onPaginateCancel() {
    }

    @Override
    public void onPaginateComplete(@Nullable Integer next, boolean firstPage, boolean lastPage, boolean updatesExist, @Nullable Bundle state) {
    }

    /**
     * Opens the give-luv dialog for the user; the history dialog hands its button here too.
     */
    public void onGiveLuvClick(LuvUser user) {
        LuvGiveDialog dialog = new LuvGiveDialog();
        Bundle args = new Bundle();
        // LuvGiveDialog.onCreate reads the user back from this key.
        args.putSerializable("CONTENT_LUV_USER", user);
        dialog.setArguments(args);
        // The child fragment manager keeps the dialog tied to this fragment's lifecycle.
        dialog.show(getChildFragmentManager(), LuvGiveDialog.class.getSimpleName());
    }

    @Override
    public void onLuvFeedItemClick(LuvUser luvUser) {
        showHistory(luvUser);
    }

    @Override
    public void onLuvFeedPhotoItemClick(LuvUser luvUser) {
        // A tap on the photo opens the same history as a tap on the row.
        showHistory(luvUser);
    }

    /**
     * The luv history with the user, shown as a child dialog so that its give-luv button comes
     * back to onGiveLuvClick. Nothing opens before the primary user's luv row is loaded.
     */
    public void showHistory(LuvUser luvUser) {
        if (myUser == null) {
            return;
        }
        LuvHistoryDialog dialog = new LuvHistoryDialog();
        Bundle args = new Bundle();
        // The dialog receives both users: the primary user under "CONTENT_LUV_USER_ME" and the
        // other under "CONTENT_LUV_USER".
        args.putSerializable("CONTENT_LUV_USER_ME", myUser);
        args.putSerializable("CONTENT_LUV_USER", luvUser);
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), LuvHistoryDialog.TAG);
    }
}
