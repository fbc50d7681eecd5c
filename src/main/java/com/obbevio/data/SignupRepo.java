package com.obbevio.data;

import com.obbevio.api.v1.TaggedApi;
import com.obbevio.preferences.global.GlobalDeviceEuZonePref;

import qr.a0_2;
import qr.e0_2;
import qr.p_2;

public class SignupRepo {
    private final TaggedApi mTaggedApi;

    private final GlobalDeviceEuZonePref mGlobalDeviceEuZone;

    public SignupRepo(TaggedApi taggedApi, GlobalDeviceEuZonePref globalDeviceEuZonePref) {
        mTaggedApi = taggedApi;
        mGlobalDeviceEuZone = globalDeviceEuZonePref;
    }

    // Uses the cached preference when present, otherwise asks the API and caches the answer.
    p_2<Boolean> resolveDeviceInEuZone() {
        // isSet() separates "never stored" from a stored false, so a cached false is not fetched
        // again.
        if (mGlobalDeviceEuZone.isSet()) {
            return p_2.just(mGlobalDeviceEuZone.get());
        }
        else {
            // The preference is written only when the API emits. An error leaves it unset, so the
            // next call asks the API again.
            return mTaggedApi.isDeviceInEuZone()
                             .doOnNext(mGlobalDeviceEuZone::set);
        }
    }

    public a0_2<Boolean> isDeviceInEuZone() {
        // Only the first value is kept. A stream that ends without a value becomes an error.
        return isDeviceInEuZoneObservable().firstOrError();
    }

    public p_2<Boolean> isDeviceInEuZoneObservable() {
        // Deferring means isSet() is checked on each subscription, not once when this method runs.
        // A value cached after that is then picked up.
        return p_2.defer(this::resolveDeviceInEuZone);
    }

    e0_2<Boolean> getDeviceInEuZoneSingle() {
        return isDeviceInEuZoneObservable().firstOrError();
    }
}
