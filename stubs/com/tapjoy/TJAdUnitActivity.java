// Stand-in for the Tapjoy SDK's full-screen ad activity. No ad is shown: it closes at once.
package com.tapjoy;

import android.app.Activity;
import android.os.Bundle;

public class TJAdUnitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
