/*
 * Coordinates choosing a stream cover photo: the streamParams object opens the camera or gallery
 * screen and lets listeners subscribe, and processPendingUris later turns the stored Uris into a
 * cover photo path. Camera and gallery Uris are handed to UCrop for cropping and then cleared.
 * selectedUri is used as it is: its file scheme is stripped, it is saved in coverPhotoPath and
 * pushed to every registered listener. The host activity is reached through a weak reference, so
 * each step first checks that it still exists and does nothing if it is gone.
 */
package com.obbevio.live.stream.publish.create;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.activity.CameraActivity;
import com.obbevio.activity.GalleryActivity;
import com.obbevio.datasource.DataSourceUtils;
import com.obbevio.live.R;
import com.yalantis.ucrop.UCrop;

import support.text.helper.common.TextBuilderHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handling the params that need to be user selected through
 * an activity before the stream view can be created.
 */
public class StreamCreateNavigator {
    public File photoFile; // File for capturing photo from camera.
    public Uri cameraUri; // Friendly Uri pointing to camera capture photo.
    public Uri galleryUri; // Friendly Uri pointing to selected gallery photo.
    public Uri selectedUri; // The Uri used for the actual stream cover photo.

    /**
     * Weak so that holding this navigator does not keep a finished activity alive; when it is null
     * or cleared, navigation and cropping are skipped.
     */
    @Nullable
    public WeakReference<Activity> activityRef;
    /**
     * Notified in processPendingUris; since adding does no duplicate check, a listener added twice
     * is called twice.
     */
    public ArrayList<CoverPhotoListener> coverPhotoListeners = new ArrayList<>();
    /**
     * Set to null whenever the camera or gallery is opened, so getCoverPhoto returns null until a
     * new selection has been processed.
     */
    public String coverPhotoPath;

    @Nullable
    public final Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    /**
     * Handles pending Uris in a fixed order: camera, then gallery, then selectedUri. A Uri is
     * cleared only after it has been handled, so calling this again without new results does
     * nothing. Without an activity, startCrop returns false and the camera and gallery Uris stay
     * pending for a later call.
     */
    public void processPendingUris() {
        // Uris that require cropping.
        if (startCrop(cameraUri)) {
            cameraUri = null;
        }

        if (startCrop(galleryUri)) {
            galleryUri = null;
        }

        // Uris that do not require cropping.
        if (selectedUri != null) {
            String photoPath = selectedUri.toString();
            if (photoPath.startsWith("file://")) {
                photoPath = photoPath.replace("file://", "");
            }
            coverPhotoPath = photoPath;
            selectedUri = null;

            // Iterates the live list, so listeners must not add or remove listeners from inside
            // coverPhotoSelected.
            for (CoverPhotoListener listener : coverPhotoListeners) {
                listener.coverPhotoSelected(coverPhotoPath);
            }
        }
    }

    public final boolean hasActivity() {
        return getActivity() != null;
    }

    /**
     * Returns true once a crop screen has been requested, which tells processPendingUris to clear
     * that Uri, and false for a null Uri or a missing activity. The output goes to a new
     * app-private file named with the current milliseconds, for example 123stream-cover-photo.jpg,
     * capped at 1080 by 1080 pixels and keeping the source aspect ratio.
     */
    public boolean startCrop(Uri uri) {
        if (uri != null && hasActivity()) {
            Uri destUri = Uri.fromFile(getActivity().getFileStreamPath(System.currentTimeMillis() + "stream-cover-photo.jpg"));
            if (hasActivity()) {
                // The status bar, toolbar and active widgets all get the same black, and the
                // bottom controls are hidden.
                int color = getActivity().getResources().getColor(R.color.black);
                UCrop.Options options = new UCrop.Options();
                options.setStatusBarColor(color);
                options.setActiveWidgetColor(color);
                options.setToolbarColor(color);
                options.setHideBottomControls(true);
                UCrop.of(uri, destUri)
                    .useSourceImageAspectRatio()
                    .withMaxResultSize(1080, 1080)
                    .withOptions(options)
                    .start(getActivity());
            }
            return true;
        } else {
            return false;
        }
    }

    public interface CoverPhotoListener {
        void coverPhotoSelected(String photoPath);
    }

    public interface StreamParamsInterface {
        /**
         * Processes pending cover photo Uris.
         */
        void handleParamUpdates();

        /**
         * Navigate to the camera
         */
        void navigateToCamera();

        /**
         * Navigate to gallery (photo picker)
         */
        void navigateToGallery();

        /**
         * Add cover photo listener
         */
        void addCoverPhotoListener(CoverPhotoListener listener);

        /**
         * Remove cover photo listener.
         */
        void removeCoverPhotoListener(CoverPhotoListener listener);

        String getCoverPhoto();
    }

    /**
     * The one object handed to the presenter and views; its methods read and write this
     * navigator's fields directly.
     */
    public StreamParamsInterface streamParams = new StreamParamsInterface() {

        @Override
        public void navigateToCamera() {
            if (!hasActivity()) {
                return;
            }

            coverPhotoPath = null; // Reset the selected cover photo.
            final Activity activity = getActivity();

            if (activity != null) {
                // Create the photo file.
                String timeStamp = TextBuilderHelper.concat(
                    "JPEG_",
                    DateFormat.getDateInstance().format(new Date()).replace('/', '-'),
                    "_");
                File pictureDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    photoFile = File.createTempFile(timeStamp, ".jpg", pictureDir);
                    // Only the unique name is kept: the empty temp file is deleted so that the
                    // camera can write the photo at that path.
                    photoFile.getParentFile().mkdirs();
                    if (photoFile.exists()){
                        photoFile.delete();
                    }
                } catch (IOException e) {
                    // On failure the error is reported to Crashlytics and the camera is not
                    // opened; photoFile keeps its earlier value.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }

                // Continue the camera process in the activity.
                final CameraActivity.Builder builder = new CameraActivity.Builder();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri photoUri = FileProvider.getUriForFile(activity, "com.hi5.app.provider", photoFile);
                    builder.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(builder.intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        activity.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    builder.intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                } else {
                    Uri photoUri = Uri.fromFile(photoFile);
                    builder.intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                }

                builder.launch(getActivity(), 9367);
            }
        }

        @Override
        public void navigateToGallery() {
            if (!hasActivity()) {
                return;
            }
            coverPhotoPath = null;
            GalleryActivity.Builder builder = new GalleryActivity.Builder();
            builder.launch(getActivity(), 9368);
        }

        // A listener added after a selection gets the current path at once, posted to MAIN_HANDLER
        // rather than called synchronously. The path is captured first, so a later reset does not
        // change what gets delivered.
        @Override
        public void addCoverPhotoListener(final CoverPhotoListener listener) {
            coverPhotoListeners.add(listener);
            final String path = coverPhotoPath;
            if (path != null) {
                DataSourceUtils.MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.coverPhotoSelected(path);
                    }
                });
            }
        }

        @Override
        public void removeCoverPhotoListener(CoverPhotoListener listener) {
            coverPhotoListeners.remove(listener);
        }

        @Override
        public void handleParamUpdates() {
            processPendingUris();
        }

        @Override
        public String getCoverPhoto() {
            return coverPhotoPath;
        }
    };

}
