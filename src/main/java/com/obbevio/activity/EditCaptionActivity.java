package com.obbevio.activity;

import android.os.Bundle;

/**
 * The logged-in user's screen for editing a photo's caption.
 */
public class EditCaptionActivity extends TaggedAuthActivity {

    public EditCaptionActivity() {
        super("EditCaptionActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
