// Stand-in for Adjust's SDK configuration (com.adjust.sdk:adjust-android, not served on Maven
// Central): holds the values the app sets.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    final Context context;
    final String appToken;
    final String environment;
    long secretId;
    long[] appSecret;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        this.secretId = secretId;
        this.appSecret = new long[] {info1, info2, info3, info4};
    }
}
