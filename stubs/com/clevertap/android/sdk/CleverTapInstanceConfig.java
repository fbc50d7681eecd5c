// Stand-in for the CleverTap analytics SDK's instance config (outside library): only the account id
// that the app reads as b.
package com.clevertap.android.sdk;

public class CleverTapInstanceConfig {
    /** The account id. */
    public final String b;

    public CleverTapInstanceConfig(String accountId) {
        this.b = accountId;
    }
}
