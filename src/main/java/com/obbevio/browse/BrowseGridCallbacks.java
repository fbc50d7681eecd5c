/*
 * Serves as three listeners for the browse grid fragment at once. Dismissing the tooltip clears
 * the fragment's gpsTooltip reference, and a pull to refresh calls the fragment's refresh.
 */
package com.obbevio.browse;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbevio.util.EmptyViewAction;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public final class BrowseGridCallbacks implements SimpleTooltip.OnDismissListener, EmptyViewAction,
        SwipeRefreshLayout.OnRefreshListener {
    public final BrowseGridFragment fragment;

    public BrowseGridCallbacks(BrowseGridFragment browseGridFragment) {
        this.fragment = browseGridFragment;
    }

    @Override
    public final void onDismiss(SimpleTooltip tooltip) {
        this.fragment.gpsTooltip = null;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refresh();
    }

    @Override
    public final void onClick(View view) {
        BrowseGridFragment fragment = this.fragment;
        // Clicking the empty view opens the filters screen with request code 310 and source
        // "browse.filters", passing the fragment's current age, gender and country.
        BrowseFiltersFragment.startFiltersActivity(fragment, 310, "browse.filters", fragment.age, fragment.gender, fragment.country);
    }
}
