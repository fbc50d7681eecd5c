package com.obbevio.pets;

import android.os.Bundle;

import com.obbevio.activity.TaggedAuthActivity;

/**
 * The logged-in user's pets screen.
 */
public class PetsActivity extends TaggedAuthActivity {

    public PetsActivity() {
        super("PetsActivity");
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
