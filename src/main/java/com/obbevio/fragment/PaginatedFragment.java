/*
 * Links a PaginationHelper to cursor loaders and a list view, and switches the content-loading
 * mode (loading, content, retry) as pagination requests start, finish or are cancelled and as
 * loaders deliver cursors. Subclasses supply the helper through createPaginationHelper, which
 * onCreate calls before restoring its state. onViewCreated finds the list view and optional
 * refresh layout, so setAdapter and setPosition only work after it. Loader ids go in with
 * setLoaderIds, and onLoadFinished fills the matching cursor slots before deciding whether content
 * can be shown. The adapter and list view are held as Object so ListView, ExpandableListView and
 * RecyclerView setups share one code path.
 */
package com.obbevio.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meetme.util.android.recyclerview.RecyclerViews;
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.R;
import com.obbevio.recycler.TaggedRecyclerView;
import com.obbevio.util.pagination.PaginationHelper;
import com.obbevio.util.pagination.PaginationListener;
import com.obbevio.util.pagination.PaginationRequest;

import java.util.HashSet;
import java.util.Set;

public abstract class PaginatedFragment<D extends Cursor, P>
    extends ContentLoadingFragment implements LoaderManager.LoaderCallbacks<D>, PaginationListener<P> {

  public static final String TAG = PaginatedFragment.class.getSimpleName();

  /**
   * Held as Object; setAdapter and isAdapterEmpty branch on instanceof to handle list,
   * expandable-list and recycler adapters.
   */
  public Object adapter;
  /**
   * Whatever view carries android.R.id.list, assigned in onViewCreated; null before that.
   */
  public Object listView;
  /**
   * Assigned in onCreate, so onSaveInstanceState and refresh depend on onCreate having run.
   */
  public PaginationHelper<P> paginationHelper;

  /**
   * Non-null only when the layout contains R.id.refreshLayout; every spinner update checks for
   * null first.
   */
  @Nullable public SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Keys are the loader ids registered by setLoaderIds; a null value means that loader has not
   * delivered a cursor yet.
   */
  public SparseArray<D> cursors = new SparseArray<>();
  /**
   * Ids whose cursor must have rows before content is shown when no pagination request is running;
   * any other registered loader only needs a non-null cursor.
   */
  public Set<Integer> requiredLoaderIds = new HashSet<>();

  public PaginatedFragment() {
  }

  public PaginatedFragment(String customName) {
    super(customName);
  }

  /**
   * Called once from onCreate and must return non-null, since restoreState is called on the result
   * right away.
   */
  public abstract PaginationHelper<P> createPaginationHelper();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    paginationHelper = createPaginationHelper();
    // savedInstanceState is null on a fresh start and is passed through unchanged.
    paginationHelper.restoreState(savedInstanceState);

  }

  @Override public void onDestroyView() {
    if (listView instanceof TaggedRecyclerView) {
      ((TaggedRecyclerView)listView).release();
    }
    super.onDestroyView();
  }

  @CallSuper @Override public void onLoaderReset(@NonNull Loader<D> loader) {
    int index = cursors.indexOfKey(loader.getId());
  }

  @CallSuper @Override public void onPaginateCancel() {
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }

    // The retry screen appears only when there is nothing to show and no network; otherwise
    // whatever is already loaded stays visible.
    if (isAdapterEmpty() && !mNetworkManager.isConnected()) {
      setMode(Mode.SHOW_RETRY);
    } else {
      setMode(Mode.SHOW_CONTENT);
    }
  }

  @CallSuper @Override public void onPaginateComplete(
      @Nullable P response,
      boolean hasData,
      boolean hasMorePages,
      boolean refresh,
      @Nullable Bundle extras) {
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }

    // Only refresh completions force content mode; for page loads the mode is left to
    // onLoadFinished.
    if (refresh) {
      setMode(Mode.SHOW_CONTENT);
    }
  }

  @CallSuper @Override public void onPaginateRequest(PaginationRequest<P> request) {
    if (swipeRefreshLayout != null) {
      // The spinner turns on only for refresh requests, and further page requests turn it off.
      swipeRefreshLayout.setRefreshing(request.isRefresh());
    }

    // Loading mode is shown only when the list is empty, so existing rows stay visible while the
    // next page loads.
    if (isAdapterEmpty()) {
      setMode(Mode.SHOW_LOADING);
    }
  }

  @Override public void onResume() {
    super.onResume();
    int loaderSize = cursors.size();
  }

  @Override public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);

    paginationHelper.saveState(outState);
  }

  @CallSuper @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    listView = view.findViewById(android.R.id.list);

    swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
    if (swipeRefreshLayout != null) {
      // Pull-to-refresh goes through refresh(), which also handles the case where no request
      // starts.
      swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }
  }

  /**
   * setAdapter must have run first: a null adapter falls through to the last branch, where
   * adapter.getClass() throws.
   */
  public boolean isAdapterEmpty() {
    if (adapter instanceof ListAdapter) {
      return ((ListAdapter) adapter).isEmpty();
    } else if (adapter instanceof ExpandableListAdapter) {
      return ((ExpandableListAdapter) adapter).isEmpty();
    } else if (adapter instanceof RecyclerView.Adapter) {
      boolean isEmpty;
      if (adapter instanceof RecyclerMergeAdapter) {
        // Counts the rows of every child adapter, e.g. children with 0 and 3 items give 3, so the
        // list is not empty.
        long itemCount = RecyclerViews.countItems(((RecyclerMergeAdapter)adapter).adapters);
        isEmpty = itemCount == 0;
      } else {
        isEmpty = ((RecyclerView.Adapter) adapter).getItemCount() == 0;
      }
      return isEmpty;
    } else {
      throw new RuntimeException("Adapter type " + adapter.getClass().getSimpleName() + " is not"
          + " recognized, we support instances of " + ListAdapter.class.getName()
          + " or " + ExpandableListAdapter.class.getName());
    }
  }

  @Override public void refresh() {
    // refreshIfStale may not start a request, so whether one is running is checked afterwards.
    paginationHelper.refreshIfStale();

    if (!paginationHelper.isRequesting()) {
        // If paginationRequest didn't happen call onPaginateCancel manually
        onPaginateCancel();
    }
  }

  /**
   * Scrolls the list to the row at position. Call after onViewCreated, since listView is looked up
   * there.
   */
  public void setPosition(int position) {
    // Other list view types, or a null one, are ignored.
    if (listView instanceof AbsListView) {
      ((AbsListView) listView).setSelection(position);
    } else if (listView instanceof RecyclerView) {
      ((RecyclerView) listView).scrollToPosition(position);
    }
  }

  /**
   * Each adapter family needs its matching view: ListAdapter needs an AbsListView,
   * ExpandableListAdapter an ExpandableListView, RecyclerView.Adapter a RecyclerView; any mismatch
   * throws a RuntimeException.
   */
  public void setAdapter(Object adapter) {
    this.adapter = adapter;
    if (adapter instanceof ListAdapter) {
      ListAdapter listAdapter = (ListAdapter) adapter;
      if (listView instanceof AbsListView) {
        ((AbsListView) listView).setAdapter(listAdapter);
      } else {
        throw new RuntimeException(
            "Your content must have a ListView whose id attribute is 'android.R.id.list'");
      }
    } else if (adapter instanceof ExpandableListAdapter) {
      ExpandableListAdapter listAdapter = (ExpandableListAdapter) adapter;
      if (listView instanceof ExpandableListView) {
        ((ExpandableListView) listView).setAdapter(listAdapter);
      } else {
        throw new RuntimeException("Listview is expected to be instance of ExpandableListView, but"
            + " was " + listView.getClass().getSimpleName());
      }
    } else if (adapter instanceof RecyclerView.Adapter) {
      RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter) adapter;
      if (listView instanceof RecyclerView) {
        ((RecyclerView) listView).setAdapter(recyclerAdapter);
      } else {
        throw new RuntimeException("Listview is expected to be instance of RecyclerView, but"
            + " was " + listView.getClass().getSimpleName());
      }
    } else {
      throw new RuntimeException("Adapter type " + this.adapter.getClass().getSimpleName() + " is"
          + " not recognized, we support instances of " + android.widget.Adapter.class.getName()
          + " or " + ExpandableListAdapter.class.getName()
          + " or " + RecyclerView.Adapter.class.getName());
    }
  }

  /**
   * Replaces all registered ids with null slots and drops any cursors already delivered, e.g.
   * setLoaderIds(1, 2) leaves {1: null, 2: null}.
   */
  public void setLoaderIds(int ... loadIds) {
    cursors.clear();
    for (int loadId : loadIds) {
      cursors.put(loadId, null);
    }
  }

  @CallSuper @Override public void onLoadFinished(@NonNull Loader<D> loader, D cursor) {
    int cursorSize = cursors.size();
    // Cursors from loaders not registered through setLoaderIds are ignored.
    boolean goingToRefresh = cursors.indexOfKey(loader.getId()) > -1;
    if (goingToRefresh) {
      cursors.put(loader.getId(), cursor);

      // While a request is running, every registered cursor must be non-null and have rows before
      // content is shown.
      if (paginationHelper.isRequesting()) {
        // If any cursor is still loading we should still wait until every loader loads a first
        //       page
        boolean didLoadAll = true;
        int loaderCount = cursors.size();
        for (int i = 0; i < loaderCount; i++) {
          D loadedCursor = cursors.valueAt(i);
          if (loadedCursor == null || loadedCursor.getCount() == 0) {
            didLoadAll = false;
            break;
          }
        }

        if (didLoadAll) {
          setMode(Mode.SHOW_CONTENT);
        }
      } else {
        // With no request running, only required loaders need rows. With ids 1 and 2, required =
        // {1}, and cursors of 5 and 0 rows, content shows here but would not in the branch above.
        boolean didLoadAll = true;
        int loaderCount = cursors.size();
        for (int i = 0; i < loaderCount; i++) {
          D loadedCursor = cursors.valueAt(i);
          if (loadedCursor == null
              || (requiredLoaderIds.contains(cursors.keyAt(i))
            && loadedCursor.getCount() == 0)) {
            didLoadAll = false;
            break;
          }
        }

        if (didLoadAll) {
          setMode(Mode.SHOW_CONTENT);
        }
      }
    }
  }
}
