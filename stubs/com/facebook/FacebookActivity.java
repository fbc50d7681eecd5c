// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login; the served releases
// need facebook-core, whose access token this tree stands in for, the app's Facebook app id, which
// the tree lacks, and Facebook's servers):
// the login screen. No Facebook account can be had here, so it answers at once that the login was
// cancelled.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
