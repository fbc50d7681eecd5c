// Stand-in for Google Mobile Ads' PublisherAdRequest (com.google.android.gms.ads.doubleclick),
// which Maven Central doesn't serve: a request that carries its custom targeting in a Bundle,
// where the price check code attaches its bid keywords, and keeps the targeting (birthday,
// gender, location), test devices and network extras set on its builder; no ad is requested with
// it.
package com.google.android.gms.ads.doubleclick;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Build copies the builder's test devices and network extras into unmodifiable collections, so
 * later builder calls leave a built request unchanged. The custom targeting Bundle starts empty,
 * with no builder method to fill it, and callers add to it through getCustomTargeting.
 */
public final class PublisherAdRequest {

    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    private final Bundle customTargeting = new Bundle();
    private final Date birthday;
    private final int gender;
    private final Location location;
    private final List<String> testDevices;
    private final Map<Class<? extends MediationAdapter>, Bundle> networkExtras;

    private PublisherAdRequest(Builder builder) {
        birthday = builder.birthday;
        gender = builder.gender;
        location = builder.location;
        testDevices = Collections.unmodifiableList(new ArrayList<>(builder.testDevices));
        networkExtras = Collections.unmodifiableMap(new HashMap<>(builder.networkExtras));
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isTestDevice(String deviceId) {
        return testDevices.contains(deviceId);
    }

    public Bundle getNetworkExtrasBundle(Class<? extends MediationAdapter> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static final class Builder {
        private Date birthday;
        private int gender = GENDER_UNKNOWN;
        private Location location;
        private final List<String> testDevices = new ArrayList<>();
        private final Map<Class<? extends MediationAdapter>, Bundle> networkExtras = new HashMap<>();

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
