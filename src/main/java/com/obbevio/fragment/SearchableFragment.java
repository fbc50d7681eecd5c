package com.obbevio.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A paginated cursor list with a search field in the options menu. The typed text is kept in
 * mQuery and every registered loader is restarted, so subclasses build their selection from it.
 */
public abstract class SearchableFragment extends PaginatedFragment<Cursor, Integer>
        implements SearchView.OnQueryTextListener {

    public Object mList;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /** The registered loader ids, as the keys of the base class's cursors. */
    public SparseArray<Cursor> mLoaderIds = cursors;
    public String mQuery;
    public SearchView mSearchView;

    public void setListAdapter(Object adapter) {
        setAdapter(adapter);
    }

    public void registerLoaderId(int id) {
        cursors.put(id, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mList = listView;
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mSearchView = new SearchView(requireActivity());
        mSearchView.setOnQueryTextListener(this);
        MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, android.R.string.search_go);
        item.setActionView(mSearchView);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        mQuery = newText;
        for (int i = 0; i < mLoaderIds.size(); i++) {
            getLoaderManager().restartLoader(mLoaderIds.keyAt(i), null, this);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }
}
