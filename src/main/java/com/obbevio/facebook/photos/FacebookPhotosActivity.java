/*
 * Registers with the base activity under the tag FacebookPhotosActivity and injects itself through
 * the activity-local component.
 */
package com.obbevio.facebook.photos;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedActivity;

/**
 * The user's Facebook photos.
 */
public class FacebookPhotosActivity extends TaggedActivity {

    public FacebookPhotosActivity() {
        super("FacebookPhotosActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate so injected fields are set before the base onCreate
        // runs.
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
