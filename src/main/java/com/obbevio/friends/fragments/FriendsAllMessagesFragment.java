/*
 * Variant of the all-friends list in which clicks lead to messaging and the list never gets inline
 * ads. It expands and focuses the search field when the menu is built and turns off
 * pull-to-refresh. The back key goes to the content back stack. The empty view depends on whether
 * a search is active.
 */
package com.obbevio.friends.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.friends.recycler.FriendRecyclerAdapter;
import com.obbevio.util.EmptyStateManager;

/**
 * All-friends list with an open search field, used to pick a friend to message.
 */
public class FriendsAllMessagesFragment extends FriendsAllPrimaryFragment {

    @Override
    public boolean shouldAdvanceClicksToMessage() {
        return true;
    }

    @Override
    public EmptyStateManager.EmptyViewType getEmptyViewType() {
        // An empty clause means no search, which gives the plain empty view; any search text gives
        // the no-result view.
        String filter = buildSearchClause();
        return TextUtils.isEmpty(filter) ? EmptyStateManager.EmptyViewType.FRIENDS_ALL
                : EmptyStateManager.EmptyViewType.FRIENDS_NO_SEARCH_RESULT_V2;
    }

    @Override
    public boolean onBackPressed() {
        // The back stack of the content manager decides whether the press is consumed.
        return contentManager().popBackStack();
    }

    @Override
    public RecyclerView.Adapter decorateWithInlineAds(FriendRecyclerAdapter friendAdapter) {
        return friendAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before the base setup
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        setName("FriendsAllFragment");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // These calls come after super.onCreateOptionsMenu, so the search view they act on has
        // already been set up.
        mSearchView.setIconified(false);
        mSearchView.requestFocus();
        mSearchView.setQueryHint(getString(R.string.to_someone_v2));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(null); // Disable pull-to-refresh
    }
}
