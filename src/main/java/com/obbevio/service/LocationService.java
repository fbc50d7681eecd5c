/*
 * Resolves an Android Location's latitude and longitude through PlacesApi, waiting for the answer
 * on the calling thread.
 */
package com.obbevio.service;

import android.location.Location;

import com.obbevio.api.v1.PlacesApi;
import com.obbevio.api.v1.response.ResolveCoordinatesResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.ILocationService;

import javax.inject.Inject;

/**
 * Resolves a location into city, state and country through PlacesApi.
 */
public class LocationService extends TaggedService implements ILocationService {

    @Inject public PlacesApi mPlacesApi;

    public LocationService() {
        super("LocationService");
    }

    @Override
    public void getLocationInfo(Location location, Callback<ResolveCoordinatesResponse> cb) {
        // first() blocks until the first emission; an error or an empty stream throws here, so cb
        // is never called.
        cb.onSuccess(mPlacesApi.resolveCoordinates(location.getLatitude(), location.getLongitude())
                .toBlocking().first());
    }
}
