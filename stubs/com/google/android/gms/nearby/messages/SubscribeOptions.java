// Stand-in for the Nearby subscribe options (play-services-nearby, not served on Maven Central):
// the strategy.
package com.google.android.gms.nearby.messages;

public class SubscribeOptions {

    private final Strategy strategy;

    SubscribeOptions(Strategy strategy) {
        this.strategy = strategy;
    }

    public static class Builder {
        private Strategy strategy;

        public Builder setStrategy(Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public SubscribeOptions build() {
            return new SubscribeOptions(strategy);
        }
    }
}
