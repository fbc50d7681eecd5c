/*
 * Opens the post-writing screen, filling its fields from the user-scoped component only while
 * someone is logged in.
 */
package com.obbevio.activity;

import android.os.Bundle;

/**
 * The logged-in user's screen for writing a post.
 */
public class WritePostActivity extends TaggedAuthActivity {

    public WritePostActivity() {
        super("WritePostActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate; when logged out, the fields stay unset.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
