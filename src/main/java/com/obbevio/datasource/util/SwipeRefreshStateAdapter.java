/*
 * Turns off the SwipeRefreshLayout spinner for state ordinals 0, 3 and 4. No state turns it on
 * here. The layout starts it itself on a pull gesture, and other states leave it spinning.
 */
package com.obbevio.datasource.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbevio.datasource.ActiveDataSource;

public class SwipeRefreshStateAdapter extends NetworkStateAdapter {

    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshStateAdapter(final SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyState(final ActiveDataSource.State state, final ActiveDataSource dataSource) {
        // Cases are ActiveDataSource.State ordinals
        switch (state.ordinal()) {
            case 0:
                refreshLayout.setRefreshing(false);
                break;
            case 3:
                refreshLayout.setRefreshing(false);
                break;
            case 4:
                refreshLayout.setRefreshing(false);
                break;
        }
    }
}
