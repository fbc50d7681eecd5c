/*
 * Adapts one fragment to the refresh and search-close listener interfaces by forwarding each event
 * to a static method of AbsUserListFragment, together with the held fragment.
 */
package io.wondrous.sns.userslist;

import androidx.appcompat.widget.SearchView;

import refresh.RefreshListener;

public final class UserListCallbacks implements RefreshListener, SearchView.OnCloseListener {

    public final AbsUserListFragment fragment;

    public UserListCallbacks(AbsUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        AbsUserListFragment.refresh(fragment);
    }

    @Override
    public final boolean onClose() {
        // Whatever the fragment returns becomes the SearchView close result, where true overrides
        // the default close behaviour.
        return AbsUserListFragment.onSearchClosed(fragment);
    }

}
