// Stand-in for the Nearby publish options (play-services-nearby, not served on Maven Central):
// the strategy.
package com.google.android.gms.nearby.messages;

public class PublishOptions {

    private final Strategy strategy;

    PublishOptions(Strategy strategy) {
        this.strategy = strategy;
    }

    public static class Builder {
        private Strategy strategy;

        public Builder setStrategy(Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public PublishOptions build() {
            return new PublishOptions(strategy);
        }
    }
}
