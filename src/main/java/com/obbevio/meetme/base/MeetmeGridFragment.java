/*
 * Abstract base for grid screens that show a paged list of users. It loads rows through a Cursor
 * loader and hands them to a subclass-built TaggedRecyclerAdapter, which is shown through a
 * subclass-built merge adapter. An OffsetPaginationHelper, driven by a scroll listener on the
 * grid, requests more pages. The swipe-to-refresh control is disabled while a page request runs
 * and re-enabled when it completes or is cancelled. Tapping an item opens that user's profile. The
 * order matters: onCreate builds both adapters, the pagination helper must exist before
 * onViewCreated wires the scroll listener, and onActivityCreated then starts the loader.
 */
package com.obbevio.meetme.base;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.loader.content.Loader;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.R;
import com.obbevio.fragment.ContentLoadingFragment;
import com.obbevio.fragment.PaginatedFragment;
import com.obbevio.fragment.content.ContentBuilder;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.recycler.GridRecyclerView;
import com.obbevio.recycler.adapter.TaggedRecyclerAdapter;
import com.obbevio.recycler.viewholder.OnDataItemClickListener;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationHelper;
import com.obbevio.util.pagination.PaginationRecyclerScrollListener;
import com.obbevio.util.pagination.PaginationRequest;

@SuppressLint("ValidFragment")
public abstract class MeetmeGridFragment extends PaginatedFragment<Cursor, Integer>
    implements
    MessageDialog.MessageDialogListener,
    EmptyStateManager.OnEmptyViewClickListener,
    OnDataItemClickListener {
  /**
   * Loader id whose results are fed into recyclerAdapter; loads with any other id are passed to
   * the base class only.
   */
  private static final int CURSOR_0_ID = 1;

  public GridRecyclerView recyclerView;

  /**
   * Null by default; a subclass must set it before onViewCreated, because setupEmptyView reads it
   * then.
   */
  public EmptyStateManager.EmptyViewType emptyViewType = null;

  public TaggedRecyclerAdapter recyclerAdapter;

  public RecyclerMergeAdapter mergeAdapter;

  public OffsetPaginationHelper offsetPaginationHelper;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The id is registered with the base class before initLoader, so its callbacks can recognise
    // this loader. initLoader reuses an existing loader when the fragment is re-created.
    setLoaderIds(CURSOR_0_ID);
    getLoaderManager().initLoader(CURSOR_0_ID, null, this);
  }

  @Override
  public void onClick(View v, Object item) {
    // The cast assumes every clicked item is a MeetmeItemData; any other type raises
    // ClassCastException.
    openUserProfile((MeetmeItemData) item);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this the fragment is never offered menu items, so the refresh item in
    // onOptionsItemSelected would not be handled here.
    setHasOptionsMenu(true);
    // createAdapter runs first, so recyclerAdapter is already set when a subclass's
    // createMergeAdapter runs.
    recyclerAdapter = createAdapter();
    mergeAdapter = createMergeAdapter();
  }

  @Override
  @NonNull
  public View onCreateContentView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.meetme_grid_fragment, container, false);
  }

  @Override
  public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    cursors.indexOfKey(loader.getId());
    if (loader.getId() == CURSOR_0_ID) {
      // Drops the cursor on reset so the adapter stops reading rows that the loader is about to
      // release.
      recyclerAdapter.swapCursor(null);
    }
  }

  @Override
  public void onMessageDialogNegativeClick(DialogFragment dialog, Bundle context) {
  }

  @Override
  public void onMessageDialogPositiveClick(DialogFragment dialog, Bundle context) {
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.refresh) {
      refresh();
      return true;
    }
    // Any other menu item is passed to the base class.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPaginateCancel() {
    super.onPaginateCancel();
    // Undoes the state set in onPaginateRequest so the user can pull to refresh again.
    swipeRefreshLayout.setRefreshing(false);
    swipeRefreshLayout.setEnabled(true);
    getActivity().supportInvalidateOptionsMenu();
  }

  @Override
  public void onPaginateRequest(PaginationRequest<Integer> request) {
    super.onPaginateRequest(request);
    // The spinner shows only for refresh requests; next-page requests leave it hidden, and swiping
    // is disabled either way so a second request cannot start while one is running.
    swipeRefreshLayout.setRefreshing(request.isRefresh());
    swipeRefreshLayout.setEnabled(false);
    // Rebuilds the options menu so it can reflect the new loading state.
    getActivity().supportInvalidateOptionsMenu();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // offsetPaginationHelper is assigned only in createPaginationHelper, so this assumes that has
    // already run.
    offsetPaginationHelper.saveState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    swipeRefreshLayout.setOnRefreshListener(this::refresh);

    PaginationRecyclerScrollListener.Builder builder = new PaginationRecyclerScrollListener.Builder();
    // The scroll listener reads offsetPaginationHelper here, so createPaginationHelper must
    // already have run.
    builder.helper = offsetPaginationHelper;
    PaginationRecyclerScrollListener listener = builder.build();

    // The layout's list view must be a GridRecyclerView, or this cast throws.
    recyclerView = (GridRecyclerView) listView;
    recyclerView.addOnScrollListener(listener);
    recyclerAdapter.setupRecyclerView(recyclerView);
    setAdapter(mergeAdapter);
    // Must follow the assignment of recyclerView, because setupEmptyView attaches the empty view
    // to it.
    setupEmptyView(view);
    // Shows the loading state until the first result arrives.
    setMode(ContentLoadingFragment.Mode.SHOW_LOADING);
  }

  @Override
  public PaginationHelper<Integer> createPaginationHelper() {
    // Keeps a typed reference for saving state and for the scroll listener; the same object is
    // returned to the base class.
    offsetPaginationHelper = new OffsetPaginationHelper(this);
    return offsetPaginationHelper;
  }

  @Override
  public void onPaginateComplete(@Nullable Integer id,
      boolean successful, boolean pageFilled, boolean firstTime, @Nullable Bundle loadingContext) {
    super.onPaginateComplete(id, successful, pageFilled, firstTime, loadingContext);
    swipeRefreshLayout.setRefreshing(false);
    swipeRefreshLayout.setEnabled(true);
    getActivity().supportInvalidateOptionsMenu();

    // The second argument is the first-page flag (PaginationRequest.complete), so only the first
    // page jumps back to the top.
    if (successful) {
      // Each successful load scrolls the grid smoothly back to position 0.
      recyclerView.smoothScrollToPosition(0);
    }
  }

  @Override
  public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
    super.onLoadFinished(loader, data);
    if (loader.getId() == CURSOR_0_ID) {
      // Hands the new rows to the adapter; a load with any other id does not change the grid.
      recyclerAdapter.swapCursor(data);
    }
  }

  public void setupEmptyView(View v) {
    ViewStub viewStub = (ViewStub) v.findViewById(R.id.empty);
    // Fills the stub with the layout for emptyViewType and routes taps on it to onEmptyViewClick.
    EmptyStateManager.setupStub(viewStub, emptyViewType, null, this);
    recyclerView.setEmptyView(viewStub);
  }

  public abstract TaggedRecyclerAdapter createAdapter();

  public abstract RecyclerMergeAdapter createMergeAdapter();

  @Override
  public void onEmptyViewClick(View v) {
  }

  public void openUserProfile(MeetmeItemData data) {
    String userId = data.userId;
    // A null userId does nothing, and so does a fragment that is no longer attached, which keeps
    // contentManager from being used off-screen.
    if (userId != null && isAdded()) {
      ContentBuilder builder = contentManager().createProfileBuilder();
      // The profile screen reads the user id from this argument key.
      builder.args.putString("profile_arg_user_id", userId);
      builder.replace();
    }
  }
}
