package com.obbevio.photos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedActivity;
import com.obbevio.di.Dagger2;
import com.obbevio.service.interfaces.IPhotoUploadService;

import java.util.ArrayList;

/**
 * Receives images shared from other apps (ACTION_SEND, ACTION_SEND_MULTIPLE) and uploads them to
 * the signed-in user's photos; the upload service reports its progress. The screen closes at once.
 */
public class PhotoUploadActivity extends TaggedActivity {

    public IPhotoUploadService mPhotoUploadService;

    public PhotoUploadActivity() {
        super("PhotoUploadActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        String userId = Dagger2.fromContext(this).getAppComponent().authManager().getPrimaryUserId();
        Intent intent = getIntent();
        // Nothing is uploaded without a signed-in user or on recreation.
        if (userId != null && savedInstanceState == null) {
            if (Intent.ACTION_SEND.equals(intent.getAction())) {
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uri != null) {
                    mPhotoUploadService.uploadPhoto(userId, uri, null, null);
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
                ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (uris != null && !uris.isEmpty()) {
                    mPhotoUploadService.uploadPhotos(userId, uris, null);
                }
            }
        }
        finish();
    }
}
