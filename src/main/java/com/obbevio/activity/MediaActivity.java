/*
 * Defines the request-and-answer contract shared by the media picking screens. Builder.start packs
 * its option flags under the EXTRA_ keys and starts the chosen subclass for a result, and the
 * subclass reads those flags back from its intent. deliverUris returns the picked Uris under
 * EXTRA_URIS, which the caller reads back with getUris. Both sides go through these constants, so
 * a key changed in one place changes it for both.
 */
package com.obbevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Base of the screens that pick media from the device. They answer RESULT_OK with the picked
 * Uris under "extra_uris".
 */
public abstract class MediaActivity extends TaggedActivity {
    public static final String EXTRA_URIS = "extra_uris";
    public static final String EXTRA_ENABLE_CAMERA_ROLL = "extra_enable_camera_roll";
    public static final String EXTRA_ENABLE_CAMERA_UPLOAD = "extra_enable_camera_upload";
    public static final String EXTRA_MULTI_SELECT = "extra_multi_select";
    public static final String EXTRA_ALLOW_FILE_SELECT = "extra_allow_file_select";
    public static final String EXTRA_SHOW_COUNTER = "extra_show_counter";
    public static final String EXTRA_BATCH_UPLOAD = "extra_batch_upload";

    public MediaActivity(String name) {
        super(name);
    }

    /**
     * The picked Uris of a result; none when the result holds no list.
     */
    public static ArrayList<Uri> getUris(Intent data) {
        // A null intent, or one without the list, falls through to an empty list, so a cancelled
        // pick gives the caller zero Uris rather than null.
        ArrayList<Uri> uris = data == null ? null : data.<Uri>getParcelableArrayListExtra(EXTRA_URIS);
        return uris != null ? uris : new ArrayList<>();
    }

    /**
     * Answers the picked Uris and closes.
     */
    public void deliverUris(ArrayList<Uri> uris) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_URIS, uris);
        // The result has to be set before finish(), since the answer handed back is the one set
        // when the activity closes.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Starts a media screen for a result, with the options the caller set.
     */
    public static class Builder {
        public final Activity activity;
        public final Class<? extends MediaActivity> activityClass;
        public final int requestCode;
        /**
         * Camera roll and camera upload default to on; the other options stay false until the
         * caller sets the field.
         */
        public boolean enableCameraRoll = true;
        public boolean enableCameraUpload = true;
        public boolean multiSelect;
        public boolean allowFileSelect;
        public boolean showCounter;
        public boolean batchUpload;

        public Builder(Activity activity, Class<? extends MediaActivity> activityClass, int requestCode) {
            this.activity = activity;
            this.activityClass = activityClass;
            this.requestCode = requestCode;
        }

        public void start() {
            Intent intent = new Intent(activity, activityClass);
            intent.putExtra(EXTRA_ENABLE_CAMERA_ROLL, enableCameraRoll);
            intent.putExtra(EXTRA_ENABLE_CAMERA_UPLOAD, enableCameraUpload);
            intent.putExtra(EXTRA_MULTI_SELECT, multiSelect);
            intent.putExtra(EXTRA_ALLOW_FILE_SELECT, allowFileSelect);
            intent.putExtra(EXTRA_SHOW_COUNTER, showCounter);
            intent.putExtra(EXTRA_BATCH_UPLOAD, batchUpload);
            // The answer comes back to this activity's onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
