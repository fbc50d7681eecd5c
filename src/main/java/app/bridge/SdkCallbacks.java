/*
 * Declares six callbacks: initialization success with placements, initialization failure, enabling
 * all logs, OMSDK setup, JavaScript updates and the sharing endpoint. Every method carries the
 * RetainMethodSignature annotation.
 */
package app.bridge;

import com.draratix.android.sdk.annotation.RetainMethodSignature;

public interface SdkCallbacks {

    @RetainMethodSignature
    void initializationSuccessWithPlacements(String str, int i);

    @RetainMethodSignature
    void initializationFailed(String str);

    @RetainMethodSignature
    void setEnableAllLogs(boolean z);

    @RetainMethodSignature
    void initializeOMSDK(String str, String str2, String str3);

    @RetainMethodSignature
    void updateJavascript(String str, int i, int i2);

    @RetainMethodSignature
    void setSharingEndpoint(String str);
}
