package com.obbevio.view.location;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obbevio.R;
import com.obbevio.api.v1.PlacesApi;
import com.obbevio.api.v1.response.ResolveCoordinatesResponse;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.di.Dagger2;

import javax.inject.Inject;

import rx.Observable;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;

/**
 * The "locate me" row of a location form: it finds the device's location and resolves it to a
 * place, showing a progress indicator while it does.
 */
public class LocateMeView extends FrameLayout {
    /**
     * The request code of the location settings check that locating may start.
     */
    public static final int REQUEST_CODE = 0;

    @Inject public LocationRepository locationRepository;
    @Inject public PlacesApi placesApi;

    public final View label;
    public final View progress;

    public LocateMeView(Context context) {
        this(context, null);
    }

    public LocateMeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Dagger2.fromContext(context).getAppComponent().inject(this);
        inflate(context, R.layout.locate_me_view, this);
        label = findViewById(R.id.locate_me_label);
        progress = findViewById(R.id.progress_bar);
    }

    public void setLoading(boolean loading) {
        label.setVisibility(loading ? INVISIBLE : VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * The place of the device's first location fix. Loading shows until it is resolved or fails.
     */
    public Observable<ResolveCoordinatesResponse> locate(Activity activity) {
        return RxJavaInterop.toV1Observable(locationRepository.getLocation(activity, LocationRepository.FAST_UPDATE_INTERVAL_MS), BackpressureStrategy.LATEST)
                .first()
                .flatMap(location -> placesApi.resolveCoordinates(location.getLatitude(), location.getLongitude()))
                .doOnSubscribe(() -> setLoading(true))
                .doOnError(e -> setLoading(false))
                .doOnCompleted(() -> setLoading(false));
    }
}
