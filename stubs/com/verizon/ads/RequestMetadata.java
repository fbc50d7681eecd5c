// Stand-in for the Verizon Ads SDK's RequestMetadata (com.verizon.ads), which no reachable
// registry serves: holds the user's gender and age that an ad request would carry.
package com.verizon.ads;

public final class RequestMetadata {

    public enum Gender {
        MALE,
        FEMALE
    }

    final Gender userGender;
    final Integer userAge;

    RequestMetadata(Gender userGender, Integer userAge) {
        this.userGender = userGender;
        this.userAge = userAge;
    }

    public static final class Builder {
        private Gender userGender;
        private Integer userAge;

        /** Starts from the values of [metadata], or from none when it is null. */
        public Builder(RequestMetadata metadata) {
            if (metadata != null) {
                userGender = metadata.userGender;
                userAge = metadata.userAge;
            }
        }

        public Builder setUserGender(Gender userGender) {
            this.userGender = userGender;
            return this;
        }

        public Builder setUserAge(Integer userAge) {
            this.userAge = userAge;
            return this;
        }

        public RequestMetadata build() {
            return new RequestMetadata(userGender, userAge);
        }
    }
}
