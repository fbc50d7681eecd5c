package com.obbevio.photos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.activity.MediaActivity;
import com.obbevio.activity.MediaBucketActivity;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.di.Dagger2;
import com.obbevio.service.interfaces.IPhotoUploadService;

import java.util.ArrayList;

/**
 * Lets the user pick photos from the device and uploads them: one new profile photo
 * (selectAndUploadProfilePhoto), or any number of photos (the add-photos link). The upload
 * service reports its progress; the screen closes once the photos are handed over.
 */
public class PhotoPickerActivity extends TaggedActivity {
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_PROFILE_PHOTO = "profile_photo";
    public static final int REQUEST_PICK = 1;

    public IPhotoUploadService mPhotoUploadService;

    public PhotoPickerActivity() {
        super("PhotoPickerActivity");
    }

    public static void selectAndUploadProfilePhoto(Activity activity, String userId) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_PROFILE_PHOTO, true);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // On recreation the picker is already open.
        if (savedInstanceState == null) {
            MediaActivity.Builder builder = MediaBucketActivity.builder(this, REQUEST_PICK);
            builder.multiSelect = !isProfilePhoto();
            builder.start();
        }
    }

    public boolean isProfilePhoto() {
        return getIntent().getBooleanExtra(EXTRA_PROFILE_PHOTO, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<Uri> uris = MediaBucketActivity.getUris(data);
        // The add-photos link names no user: the photos go to the signed-in user.
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        if (userId == null) {
            userId = Dagger2.fromContext(this).getAppComponent().authManager().getPrimaryUserId();
        }
        if (resultCode == RESULT_OK && userId != null && !uris.isEmpty()) {
            if (isProfilePhoto()) {
                mPhotoUploadService.uploadProfilePhoto(userId, uris.get(0), null);
            } else {
                mPhotoUploadService.uploadPhotos(userId, uris, null);
            }
        }
        finish();
    }
}
