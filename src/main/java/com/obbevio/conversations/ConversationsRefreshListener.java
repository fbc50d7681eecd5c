package com.obbevio.conversations;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull on the conversations list reloads it from the start.
 */
public final class ConversationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ConversationsFragment fragment;

    public ConversationsRefreshListener(ConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
