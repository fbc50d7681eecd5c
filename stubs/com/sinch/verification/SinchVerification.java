// Stand-in for Sinch Verification's entry point (com.sinch:verification, not served on Maven
// Central): builds the Config the app provides and the SMS verification of a phone number. No
// verification service can be reached, so no SMS goes out: the code the SMS would carry is the one a
// test's driver gives (setSmsCodeForTest); with none given, sending fails. The listener hears on the
// main thread, after the call.
package com.sinch.verification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SinchVerification {
    private SinchVerification() {
    }

    private static String smsCode;

    /** The code the SMS to any number carries; null: no SMS can be sent. */
    public static void setSmsCodeForTest(String code) {
        smsCode = code;
    }

    public static Verification createSmsVerification(Config config, String phoneNumber,
            VerificationListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Verification() {
            private String sent;

            @Override
            public void initiate() {
                sent = smsCode;
                main.post(() -> {
                    if (sent == null) {
                        listener.onInitiationFailed(new Exception("No SMS can be sent to " + phoneNumber));
                    } else {
                        listener.onInitiated();
                    }
                });
            }

            @Override
            public void verify(String code) {
                main.post(() -> {
                    if (sent != null && sent.equals(code)) {
                        listener.onVerified();
                    } else {
                        listener.onVerificationFailed(new Exception("Wrong code"));
                    }
                });
            }
        };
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
