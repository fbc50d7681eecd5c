// Stand-in for Sinch Verification's configuration (com.sinch:verification, not served on Maven
// Central): holds the application key and context that the app's builder sets.
package com.sinch.verification;

import android.content.Context;

public final class Config {
    private final String applicationKey;
    private final Context context;

    Config(String applicationKey, Context context) {
        this.applicationKey = applicationKey;
        this.context = context;
    }

    public String getApplicationKey() {
        return applicationKey;
    }

    public Context getContext() {
        return context;
    }
}
