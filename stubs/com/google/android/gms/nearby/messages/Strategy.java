// Stand-in for the Nearby publish and subscribe strategy (play-services-nearby, not served on
// Maven Central): the distance type and the time to live.
package com.google.android.gms.nearby.messages;

public class Strategy {
    public static final int DISTANCE_TYPE_DEFAULT = 0;
    public static final int DISTANCE_TYPE_EARSHOT = 1;

    private final int distanceType;
    private final int ttlSeconds;

    Strategy(int distanceType, int ttlSeconds) {
        this.distanceType = distanceType;
        this.ttlSeconds = ttlSeconds;
    }

    public static class Builder {
        private int distanceType = DISTANCE_TYPE_DEFAULT;
        private int ttlSeconds;

        public Builder setDistanceType(int distanceType) {
            this.distanceType = distanceType;
            return this;
        }

        public Builder setTtlSeconds(int ttlSeconds) {
            this.ttlSeconds = ttlSeconds;
            return this;
        }

        public Strategy build() {
            return new Strategy(distanceType, ttlSeconds);
        }
    }
}
