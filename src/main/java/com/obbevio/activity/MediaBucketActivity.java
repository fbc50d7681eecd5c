/*
 * Opens the system content picker for images, or for any type when EXTRA_ALLOW_FILE_SELECT is set,
 * and hands its answer back through deliverUris. onCreate starts the picker once, and
 * onActivityResult turns the picker's reply into a list of Uris. A cancelled reply, or one with no
 * data, closes the screen with RESULT_CANCELED.
 */
package com.obbevio.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Picks images (or, when allowed, any file) from the device through the system's content picker,
 * one or several as the builder asked, and answers their Uris.
 */
public class MediaBucketActivity extends MediaActivity {
    public static final int REQUEST_PICK = 1;

    public MediaBucketActivity() {
        super("MediaBucketActivity");
    }

    public static MediaActivity.Builder builder(Activity activity, int requestCode) {
        return new MediaActivity.Builder(activity, MediaBucketActivity.class, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that TaggedActivity.onCreate sees the injected
        // fields.
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // On recreation the picker is already open.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType(intent.getBooleanExtra(EXTRA_ALLOW_FILE_SELECT, false) ? "*/*" : "image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            // EXTRA_ALLOW_MULTIPLE only permits several choices; the picker may still answer with
            // a single Uri.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getBooleanExtra(EXTRA_MULTI_SELECT, false));
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests are ignored and leave the screen open.
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // A multiple selection arrives as ClipData, while a single one comes only as getData(), so
        // the ClipData is checked first. With neither, an empty list is still delivered with
        // RESULT_OK.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        deliverUris(uris);
    }
}
