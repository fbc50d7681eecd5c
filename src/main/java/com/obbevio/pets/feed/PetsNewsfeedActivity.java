/*
 * Activity for the pets newsfeed that injects the pets service only when a user is logged in.
 */
package com.obbevio.pets.feed;

import android.os.Bundle;

import javax.inject.Inject;

import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.pets.IPetsService;

/**
 * The logged-in user's pets newsfeed; the pets service carries its requests.
 */
public class PetsNewsfeedActivity extends TaggedAuthActivity {

    @Inject
    public IPetsService mPetsService;

    public PetsNewsfeedActivity() {
        super("PetsNewsfeedActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A logged-out user gets no injection, so mPetsService stays null. Injection must still
        // come before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
