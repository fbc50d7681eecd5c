/*
 * Passes its tag to the superclass and injects from the user-local component only when someone is
 * logged in, before super.onCreate runs.
 */
package com.obbevio.messaging;

import android.os.Bundle;

import com.obbevio.activity.TaggedAuthActivity;

/**
 * The logged-in user's messages screen.
 */
public class MessagesActivity extends TaggedAuthActivity {

    public MessagesActivity() {
        super("MessagesActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
