package com.obbevio.fragment.filter;

import android.location.Location;

import androidx.fragment.app.Fragment;

import com.obbevio.data.location.LocationRepository;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Location lookups for the search filters' "near me" choice.
 */
public final class SearchFilterLocationUtils {

    private SearchFilterLocationUtils() {
    }

    /**
     * One fresh location for the fragment's activity, asked at the given update interval; fails
     * when none arrives within that time.
     */
    @SuppressWarnings("MissingPermission")
    public static Observable<Location> createRequestLocationObservable(Fragment fragment,
            LocationRepository locationRepository, long intervalMs) {
        return locationRepository.getLocation(fragment.requireActivity(), intervalMs)
                .take(1)
                .timeout(intervalMs, TimeUnit.MILLISECONDS);
    }
}
