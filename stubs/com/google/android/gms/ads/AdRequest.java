// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which Maven Central
// doesn't serve: a request that keeps the targeting set on it; no ad is requested with it.
package com.google.android.gms.ads;

import android.location.Location;

import java.util.Date;

public final class AdRequest {

    final Location location;
    final Date birthday;
    final int gender;

    AdRequest(Builder builder) {
        location = builder.location;
        birthday = builder.birthday;
        gender = builder.gender;
    }

    public static final class Builder {
        private Location location;
        private Date birthday;
        private int gender;

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
