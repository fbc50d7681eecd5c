package com.obbevio.photos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.service.interfaces.IPhotosService;

/**
 * The logged-in user's screen for cutting the thumbnail out of a photo; the photos service
 * carries the change. It answers RESULT_OK once the thumbnail is saved.
 */
public class PhotoCropActivity extends TaggedAuthActivity {
    public static final String EXTRA_PHOTO_ID = "photo_id";
    public static final String EXTRA_PHOTO_URL = "photo_url";

    public IPhotosService mPhotosService;

    public PhotoCropActivity() {
        super("PhotoCropActivity");
    }

    public static void startForResult(Activity activity, @Nullable String photoId, String photoUrl, int requestCode) {
        Intent intent = new Intent(activity, PhotoCropActivity.class);
        intent.putExtra(EXTRA_PHOTO_ID, photoId);
        intent.putExtra(EXTRA_PHOTO_URL, photoUrl);
        activity.startActivityForResult(intent, requestCode);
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
