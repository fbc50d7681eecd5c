/*
 * Reports whether the device is in the EU zone, backed by a stored preference and an API call. The
 * observable form wraps the lookup in defer, so the preference is checked again for each
 * subscriber at subscription time rather than once when the method is called. Both Single forms
 * take the first emitted value and fail with an error if the stream completes empty.
 */
package com.obbevio.data;

import com.obbevio.api.v1.TaggedApi;
import com.obbevio.preferences.global.GlobalDeviceEuZonePref;

import io.reactivex.Observable;
import io.reactivex.Single;

public class SignupRepo {
    private final TaggedApi mTaggedApi;

    private final GlobalDeviceEuZonePref mGlobalDeviceEuZone;

    public SignupRepo(TaggedApi taggedApi, GlobalDeviceEuZonePref globalDeviceEuZonePref) {
        mTaggedApi = taggedApi;
        mGlobalDeviceEuZone = globalDeviceEuZonePref;
    }

    // Uses the cached preference when present, otherwise asks the API and caches the answer.
    Observable<Boolean> resolveDeviceInEuZone() {
        if (mGlobalDeviceEuZone.isSet()) {
            return Observable.just(mGlobalDeviceEuZone.get());
        }
        else {
            return mTaggedApi.isDeviceInEuZone()
                             .doOnNext(mGlobalDeviceEuZone::set);
        }
    }

    public Single<Boolean> isDeviceInEuZone() {
        return isDeviceInEuZoneObservable().firstOrError();
    }

    public Observable<Boolean> isDeviceInEuZoneObservable() {
        return Observable.defer(this::resolveDeviceInEuZone);
    }

    Single<Boolean> getDeviceInEuZoneSingle() {
        return isDeviceInEuZoneObservable().firstOrError();
    }
}
