/*
 * Obtains device locations through ReactiveLocationProvider and keeps the latest one in
 * GlobalPreferences so it survives restarts. getLocation first checks the location settings for a
 * high-accuracy request. If they pass, it streams updates and saves each one; otherwise it may
 * prompt the user to change settings and then emits an error. lastKnownLocation also saves what it
 * emits, and getLastSavedLocation rebuilds a Location from the saved latitude and longitude.
 */
package com.obbevio.data.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.util.Log;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.obbevio.preferences.GlobalPreferences;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

/**
 * <p/>
 * This deals with the platform to receive a users location. Clients of this class should access
 * getLastSavedLocation() since it persists between application launches. NOTE: If no locations
 * were previously stored, this method returns null.
 */
public class LocationRepository {
    private static final String TAG = LocationRepository.class.getSimpleName();

    /**
     * Ready-made intervals for getLocation: 600,000 ms and 10,000 ms.
     */
    public final static long SLOW_UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10);
    public final static long FAST_UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10);

    private static final String PREF_KEY_LOCATION_LAT = "pref_key_location_lat";
    private static final String PREF_KEY_LOCATION_LON = "pref_key_location_lon";

    private final ReactiveLocationProvider mReactiveLocationProvider;
    private final GlobalPreferences mGlobalPreferences;

    public LocationRepository(Context context, GlobalPreferences globalPreferences) {
        mGlobalPreferences = globalPreferences;
        mReactiveLocationProvider = new ReactiveLocationProvider(context);
    }

    /**
     * The fastest interval equals the requested one, so this app receives updates no more often
     * than updateIntervalMS even when other apps request faster ones.
     */
    private LocationRequest createLocationRequest(long updateIntervalMS) {
        return new LocationRequest().setInterval(updateIntervalMS)
                .setFastestInterval(updateIntervalMS)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private Observable<LocationSettingsResult> createSettingsObservable(LocationRequest locationRequest) {
        // setAlwaysShow makes the settings dialog appear without an option to suppress it in
        // future when a resolution is needed.
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();

        return mReactiveLocationProvider.checkLocationSettings(locationSettingsRequest);
    }

    private Observable<Location> handleLocationSettingsResult(
            LocationSettingsResult locationSettingsResult,
            LocationRequest locationRequest,
            WeakReference<Activity> activityRef
    ) {
        if (locationSettingsResult.getStatus().getStatusCode() == LocationSettingsStatusCodes.SUCCESS) {
            Observable<Location> locationUpdates = mReactiveLocationProvider.getUpdatedLocation(locationRequest);
            // Zero, negative and Integer.MAX_VALUE counts leave the stream unbounded;
            // createLocationRequest sets no count itself.
            int numUpdates = locationRequest.getNumUpdates();
            // Only limit the stream when a finite number of updates was requested
            if (numUpdates > 0 && numUpdates < Integer.MAX_VALUE) {
                locationUpdates = locationUpdates.take(numUpdates);
            }
            // Each emitted location is persisted before it reaches subscribers, so
            // getLastSavedLocation reflects the most recent one.
            return locationUpdates
                    .doOnNext(this::saveLocation);
        }

        // For a settings problem that can be resolved, the system dialog is started with request
        // code 0, but only while the Activity is still reachable. The stream ends in the error
        // below either way, so callers must subscribe again after the user changes settings.
        if (locationSettingsResult.getStatus().getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    if (activityRef.get() != null) {
                        locationSettingsResult.getStatus()
                                .startResolutionForResult(activityRef.get(), 0);
                    }
                }
                catch (IntentSender.SendIntentException e) {
                    Log.e(TAG, "Unable to open location settings ");
                }
        }

        // Every status other than SUCCESS reaches this error, including ones that can be resolved.
        return Observable.error(new Throwable("Location is unavailable"));
    }

    private void saveLocation(Location location) {
        // Coordinates are stored as floats, so saved values keep about seven significant digits,
        // and apply writes them asynchronously.
        mGlobalPreferences.edit()
                .putFloat(PREF_KEY_LOCATION_LAT, (float)location.getLatitude())
                .putFloat(PREF_KEY_LOCATION_LON, (float)location.getLongitude())
                .apply();
    }

    /**
     * @return the last status the {@link LocationRepository} previously saved to preferences. NOTE: This may be null if a
     *         location was never stored or obtained.
     */
    public Location getLastSavedLocation() {
        // Zero is the default when nothing is stored, so a location saved at exactly 0,0 counts as
        // no location and null is returned.
        boolean hasSavedLocation = getLongitude() != 0 || getLatitude() != 0;
        if (hasSavedLocation) {
            Location loc = new Location("");
            loc.setLongitude(getLongitude());
            loc.setLatitude(getLatitude());
            return loc;
        }

        return null;
    }

    /**
     * Returns 0 when no latitude has been saved.
     */
    public float getLatitude() {
        return mGlobalPreferences.getFloat(PREF_KEY_LOCATION_LAT, 0);
    }

    @RequiresPermission(anyOf = { ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION })
    public Observable<Location> getLocation(Activity activity, long locationUpdateInterval) {
        LocationRequest locationRequest = createLocationRequest(locationUpdateInterval);
        Observable<LocationSettingsResult> settingsObservable = createSettingsObservable(locationRequest);
        // The Activity is held weakly so the pending settings check does not keep it from being
        // collected.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // Nothing runs until subscription; the settings check emits first, and flatMap replaces
        // its result with the update stream or the error.
        return settingsObservable.flatMap(locationSettingsResult -> handleLocationSettingsResult(locationSettingsResult, locationRequest, activityRef));
    }

    public float getLongitude() {
        return mGlobalPreferences.getFloat(PREF_KEY_LOCATION_LON, 0);
    }

    public Observable<Location> lastKnownLocation() {
        // Like getLocation, this persists whatever last known location the provider emits.
        return mReactiveLocationProvider.getLastKnownLocation()
                .doOnNext(this::saveLocation);
    }
}
