package com.obbevio.util;

import android.app.Application;
import android.net.Uri;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.image.TaggedImageLoader;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app-wide photo upload manager: the application, the image loader and the signed-in user's
 * authentication that the uploads run with. Each upload shows its progress in an
 * {@link UploadNotifier} notification of its own.
 */
public class UploadManager {
    private final Application mApplication;
    private final TaggedImageLoader mImageLoader;
    private final AuthenticationManager mAuthenticationManager;
    private final AtomicInteger mNextNotificationId = new AtomicInteger(58440);

    public UploadManager(Application application, TaggedImageLoader imageLoader,
            AuthenticationManager authenticationManager) {
        mApplication = application;
        mImageLoader = imageLoader;
        mAuthenticationManager = authenticationManager;
    }

    /**
     * Shows the "uploading" notification of an upload of count photos for the user (the signed-in
     * user when none is named).
     */
    public UploadNotifier startUpload(String userId, int count) {
        // The notifier decodes thumbnails with an app.image2 loader, which this manager's
        // TaggedImageLoader is not: it gets none and is given no thumbnail.
        UploadNotifier notifier = new UploadNotifier(mApplication, null,
                userId != null ? userId : mAuthenticationManager.getPrimaryUserId(),
                mNextNotificationId.getAndIncrement(), count);
        notifier.photoPaths = new ArrayList<>();
        notifier.updateNotification();
        return notifier;
    }

    /**
     * Counts one photo of the upload as sent, listed by its file name.
     */
    public void photoUploaded(UploadNotifier notifier, Uri source, String photoId) {
        notifier.uploadedCount++;
        notifier.photoPaths.add(source.getLastPathSegment());
        notifier.photoId = photoId;
        notifier.updateNotification();
    }

    /**
     * Ends the upload's notification as a success or an error; tapping it opens the user's photos.
     */
    public void finishUpload(UploadNotifier notifier, boolean succeeded) {
        notifier.inProgress = false;
        notifier.uploadSucceeded = succeeded;
        notifier.updateNotification();
    }
}
