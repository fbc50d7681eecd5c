/*
 * Reports the device location to the places API at most once per reporting window, while the home
 * fragment is started. onStart checks the timestamp preference and the location permissions, then
 * subscribes to a single location fix and sends it on. onStop cancels any request still in flight.
 */
package com.obbevio.home.hooks;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.PlacesApi;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;
import com.obbevio.preferences.user.UserGpsReportedTimestampPref;
import com.obbevio.rx.StubSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import rx.schedulers.Schedulers;

public class GpsReportLifeCycle extends FragmentLifeCycleStub<HomeMainFragment> {

    @Inject public LocationRepository locationRepository;
    @Inject public PlacesApi placesApi;
    @Inject public UserGpsReportedTimestampPref gpsReportedPref;

    @Nullable
    public Subscription locationSubscription;

    public GpsReportLifeCycle(HomeMainFragment fragment) {
        super(fragment);
        fragment.fragmentUserComponent().inject(this);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onStart() {
        super.onStart();

        // When it is not yet time to report, nothing happens and the timestamp is left alone.
        if (gpsReportedPref.isTimeToReport()) {
            boolean locationEnabled = false;

            // With no context, locationEnabled stays false and no report is made.
            if (getFragment().getContext() != null) {
                int resultFine = getFragment().getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                int resultCoarse = getFragment().getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                // Either permission is enough: fine or coarse.
                locationEnabled = resultFine == PackageManager.PERMISSION_GRANTED || resultCoarse == PackageManager.PERMISSION_GRANTED;
            }

            if (locationEnabled) {
                // Waits at most 10 seconds for a fix, keeps only the first one, sends its latitude
                // and longitude to reportLocation, and subscribes on the io scheduler.
                // StubSubscriber receives the result.
                locationSubscription = RxJavaInterop.toV1Observable(locationRepository.getLocation(getFragment().getActivity(), LocationRepository.SLOW_UPDATE_INTERVAL_MS), BackpressureStrategy.LATEST)
                        .timeout(10L, TimeUnit.SECONDS)
                        .take(1)
                        .flatMap(location -> placesApi.reportLocation(location.getLatitude(), location.getLongitude()))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new StubSubscriber<>());
                // Restarted only when a report is started, so a start before the next one is due
                // keeps the timer running.
                gpsReportedPref.reset();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unsubscribing cancels a fix or report still pending, and setting the field to null stops
        // a later onStop from unsubscribing again.
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
            locationSubscription = null;
        }
    }
}
