package com.swrve;

import com.crashlytics.android.Crashlytics;
import com.swrve.sdk.SwrveIdentityResponse;

/**
 * A stub class for handling responses of a user identification in Swrve.
 */
public class SwrveIdentityResponseStub implements SwrveIdentityResponse {
    /**
     * Status results are ignored; only the code-and-message callback reports anything.
     */
    @Override
    public void onSuccess(String status, String swrveid) {
    }

    @Override
    public void onError(int responseCode, String errorMessage) {
        // Logged as a non-fatal exception so identification failures reach Crashlytics without
        // crashing the app.
        Crashlytics.logException(new RuntimeException("Failed to identify user. Response code: " + responseCode + ", Error message: " + errorMessage));
    }
}
