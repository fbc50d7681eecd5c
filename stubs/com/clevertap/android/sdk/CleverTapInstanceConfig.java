// Stand-in for the CleverTap analytics SDK's instance config (outside library): only the account id
// that the app reads.
package com.clevertap.android.sdk;

public class CleverTapInstanceConfig {
    private final String accountId;

    public CleverTapInstanceConfig(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
