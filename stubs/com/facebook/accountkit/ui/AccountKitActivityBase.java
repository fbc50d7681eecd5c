// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk, not served on Maven
// Central; the service has been shut down and sign-in can't be had):
// the sign-in screen's base and the extra that carries its configuration.
package com.facebook.accountkit.ui;

import android.app.Activity;

public abstract class AccountKitActivityBase extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";
}
