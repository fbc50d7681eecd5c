package com.obbevio.registration;

import android.os.Bundle;

import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.service.interfaces.IPhotoUploadService;

/**
 * The signed-in user's profile photo upload screen; it holds the upload service the component
 * injects.
 */
public class ProfilePhotoUploadActivity extends TaggedAuthActivity {

    public IPhotoUploadService mPhotoUploadService;

    public ProfilePhotoUploadActivity() {
        super("ProfilePhotoUploadActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
