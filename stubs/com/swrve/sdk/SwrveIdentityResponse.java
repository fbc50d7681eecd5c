// Stand-in for the Swrve SDK's identify callback (com.swrve.sdk, not served on Maven Central), with
// the two members the app's implementation overrides.
package com.swrve.sdk;

public interface SwrveIdentityResponse {

    /** The user was identified: its status and Swrve id. */
    void onSuccess(String status, String swrveId);

    /** Identifying the user failed: the response code and the error message. */
    void onError(int responseCode, String errorMessage);
}
