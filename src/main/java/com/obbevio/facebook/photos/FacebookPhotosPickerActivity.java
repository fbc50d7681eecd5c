/*
 * Registers with the base activity under the tag FacebookPhotosPickerActivity and injects itself
 * through the activity-local component.
 */
package com.obbevio.facebook.photos;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedActivity;

/**
 * Picks one of the user's Facebook photos.
 */
public class FacebookPhotosPickerActivity extends TaggedActivity {

    public FacebookPhotosPickerActivity() {
        super("FacebookPhotosPickerActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs first so that injected fields are already set when the base onCreate
        // runs.
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
