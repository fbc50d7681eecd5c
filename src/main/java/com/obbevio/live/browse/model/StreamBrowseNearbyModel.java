/*
 * Supplies nearby streams page by page. The first page takes the last known device location, or a
 * placeholder when none is available, and stores it. Later pages reuse that stored location, so
 * every page of one listing is queried with the same coordinates. Coordinates equal to 0.0 are
 * sent as null.
 */
package com.obbevio.live.browse.model;

import android.location.Location;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.response.StreamListResponse;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.live.browse.StreamBrowseModel;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import rx.Observable;

public class StreamBrowseNearbyModel implements StreamBrowseModel {

  /**
   * Placeholder whose latitude and longitude are 0.0, so requests made with it send null
   * coordinates.
   */
  public static final Location EMPTY_LOCATION = new Location("");

  public final StreamExperiments experiments;
  /**
   * Shared between calls: written only by a first-page request and read by every later page.
   */
  public Location lastLocation = EMPTY_LOCATION;
  public final StreamsRepo repo;
  public final LocationRepository locationRepository;

  public StreamBrowseNearbyModel(
    StreamsRepo streamsRepo,
    StreamExperiments experiments,
    LocationRepository locationRepository
  ) {
    this.experiments = experiments;
    this.repo = streamsRepo;
    this.locationRepository = locationRepository;
  }

  @Override
  public int largeCardsCount() {
    return experiments.feedNearbyLargeCardCount();
  }

  @Override
  public Observable<StreamListResponse> streams(@Nullable String cursor) {
    Observable<Location> locationSource;

    // A null cursor marks the first page; a later page requested before any first page uses the
    // placeholder.
    if (cursor == null) {
      // first page request, use the last known location but fallback to empty location
      locationSource = RxJavaInterop.toV1Observable(locationRepository.lastKnownLocation(),
          BackpressureStrategy.BUFFER)
          .defaultIfEmpty(EMPTY_LOCATION)
          .doOnNext(loc -> lastLocation = loc);
    } else {
      // second or more request, reuse the location stored for the first page
      locationSource = Observable.just(lastLocation);
    }

    // Each emitted location becomes one repository request for the given cursor.
    return locationSource.flatMap(loc -> nearbyStreams(cursor, loc));
  }

  public Observable<StreamListResponse> nearbyStreams(@Nullable String cursor, Location location) {
    // 0.0 is treated as missing. Example: latitude 52.5 and longitude 0.0 send "52.5" and null.
    String lat = location.getLatitude() != 0.0 ? Double.toString(location.getLatitude()) : null;
    String lng = location.getLongitude() != 0.0 ? Double.toString(location.getLongitude()) : null;
    return repo.nearbyStreams(cursor, lat, lng);
  }
}
