/*
 * Handles the outcome of a location request for the browse grid, with the type chosen at
 * construction deciding how the value is treated.
 */
package com.obbevio.browse;

import android.location.Location;

import com.obbevio.R;

public final class BrowseLocationConsumer implements io.reactivex.functions.Consumer {
    public final BrowseGridFragment fragment;
    public final int type;

    public BrowseLocationConsumer(BrowseGridFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        BrowseGridFragment browseGridFragment = this.fragment;
        switch (this.type) {
            case 0:
                Location location = (Location) value;
                // The filter is updated and saved before it goes to the server; once the server has
                // it, the table is checked.
                browseGridFragment.searchFilter.setLocation(location.getLatitude(), location.getLongitude());
                // Near-me is switched on together with the coordinates, and the filter is saved
                // locally before setBrowseFilters sends it for the primary user, with
                // FiltersSetCallback receiving the reply.
                browseGridFragment.searchFilter.setNearMe(true);
                browseGridFragment.searchFilter.save();
                browseGridFragment.browseService.setBrowseFilters(browseGridFragment.getPrimaryUserId(), new FiltersSetCallback(browseGridFragment));
                return;
            default:
                // Any type other than 0 ignores the value and only shows the location-failed
                // toast.
                browseGridFragment.showToast(R.string.location_failed);
                return;
        }
    }
}
