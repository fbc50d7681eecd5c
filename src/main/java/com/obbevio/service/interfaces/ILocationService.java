package com.obbevio.service.interfaces;

import android.location.Location;

import com.obbevio.api.v1.response.ResolveCoordinatesResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

/**
 * The resolved city, state and country arrive through the callback, not as a return value.
 */
public interface ILocationService extends ICasprService {

  /**
   * Resolve a user's latitude/longitude into location info (city, state, country)
   *
   * @param location location of the user to resolve
   * @param cb callback
   */
  void getLocationInfo(Location location, Callback<ResolveCoordinatesResponse> cb);
}
