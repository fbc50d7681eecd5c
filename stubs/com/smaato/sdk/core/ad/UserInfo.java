// Stand-in for the Smaato SDK's UserInfo (com.smaato.sdk.core.ad), which no reachable registry
// serves: the targeting values a builder collects.
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.Gender;
import com.smaato.sdk.core.LatLng;

public final class UserInfo {
    private final Integer age;
    private final Gender gender;
    private final LatLng latLng;

    private UserInfo(Integer age, Gender gender, LatLng latLng) {
        this.age = age;
        this.gender = gender;
        this.latLng = latLng;
    }

    public Integer getAge() {
        return age;
    }

    public Gender getGender() {
        return gender;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public static final class Builder {
        private Integer age;
        private Gender gender;
        private LatLng latLng;

        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setGender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public UserInfo build() {
            return new UserInfo(age, gender, latLng);
        }
    }
}
