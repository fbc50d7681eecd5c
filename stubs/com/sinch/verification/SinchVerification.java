// Stand-in for Sinch Verification's entry point (com.sinch:verification, not served on Maven
// Central): builds the Config the app provides; no verification service can be reached.
package com.sinch.verification;

import android.content.Context;

public final class SinchVerification {
    private SinchVerification() {
    }

    public static ConfigBuilder config() {
        return new ConfigBuilder();
    }

    public static final class ConfigBuilder {
        private String applicationKey;
        private Context context;

        public ConfigBuilder applicationKey(String applicationKey) {
            this.applicationKey = applicationKey;
            return this;
        }

        public ConfigBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public Config build() {
            return new Config(applicationKey, context);
        }
    }
}
