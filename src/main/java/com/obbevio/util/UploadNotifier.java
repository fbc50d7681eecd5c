/*
 * Keeps one upload notification, under notificationId, in step with fields the caller sets. The
 * constructor cancels any notification with that id and starts a builder. The caller then fills
 * photoPaths, uploadedCount, inProgress, uploadSucceeded, thumbnailUri and photoId and calls
 * updateNotification, which rebuilds the inbox style, icons, texts and tap action from them and
 * posts the result. resetNotification starts over with a fresh builder.
 */
package com.obbevio.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import app.image2.ImageLoader;

import java.util.ArrayList;

public final class UploadNotifier {
    public final Context context;
    public final int notificationId;
    public final int totalCount;
    public final NotificationManager notificationManager;
    public final ImageLoader imageLoader;
    public final String userId;
    /**
     * Kept across updates, so a setting made by one call, such as the error title, stays until
     * resetNotification.
     */
    public NotificationCompat.Builder builder;
    /**
     * Must be set before updateNotification, which iterates it; null entries are skipped.
     */
    public ArrayList<String> photoPaths;
    public int uploadedCount;
    public Uri thumbnailUri;
    public boolean uploadSucceeded;
    public boolean inProgress;
    public String photoId;

    public UploadNotifier(
            Context context,
            ImageLoader imageLoader,
            String userId,
            int notificationId,
            int totalCount
    ) {
        this.context = context;
        this.notificationId = notificationId;
        // A new notifier starts in progress.
        this.inProgress = true;
        this.totalCount = totalCount;
        this.notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.imageLoader = imageLoader;
        this.userId = userId;
        resetNotification();
    }

    public void updateNotification() {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        for (String path : photoPaths) {
            if (path != null) {
                style.addLine(path);
            }
        }
        style.setSummaryText(resolveString(
                inProgress ? R.string.uploading : R.string.upload_complete));

        builder.setOngoing(inProgress);
        builder.setUsesChronometer(inProgress);
        // While uploading this shows an indeterminate bar; otherwise, with a maximum of 0, the bar
        // is removed.
        builder.setProgress(0, 0, inProgress);
        builder.setStyle(style);
        builder.setAutoCancel(true);

        if (totalCount > 0) {
            // For example, 3 of 10 photos uploaded shows "3/10"; a totalCount of 0 shows no count.
            builder.setContentInfo(String.format("%d/%d", uploadedCount, totalCount));
        }

        if (inProgress) {
            builder.setSmallIcon(android.R.drawable.stat_sys_upload);
            builder.setContentText(resolveString(R.string.uploading));
        } else if (uploadSucceeded) {
            builder.setSmallIcon(R.drawable.ic_yes);
            builder.setContentText(resolveString(R.string.upload_complete_success));
        } else {
            builder.setSmallIcon(R.drawable.ic_no);
            // Only the error case replaces the title set in resetNotification.
            builder.setContentTitle(resolveString(R.string.notification_upload_error));
            builder.setContentText(resolveString(R.string.upload_complete_error));
        }

        if (thumbnailUri != null) {
            Resources resources = context.getResources();
            int size = resources.getDimensionPixelSize(R.dimen.notification_large);
            // The thumbnail is decoded at the notification_large dimension for both width and
            // height; a failed decode is reported, and the notification goes out without a large
            // icon.
            Bitmap largeImage = imageLoader.decodeSized(size, size,
                    thumbnailUri.toString());
            if (largeImage != null) {
                builder.setLargeIcon(largeImage);
            } else {
                FirebaseCrashlytics.getInstance()
                        .recordException(new RuntimeException("unable to load uploaded image icon"));
            }
        }

        Intent bridgeIntent = new Intent(context, UploadIndicator.PhotoUploadCompleteReceiverBridge.class);
        bridgeIntent.setAction("com.obbevio.upload.bridge");
        bridgeIntent.putExtra("profile_arg_user_id", userId);
        bridgeIntent.putExtra("profile_route", "page_photos");
        // A photo id is passed only for a single-photo upload; otherwise the intent names only the
        // user and the photos page.
        if (totalCount == 1 && !TextUtils.isEmpty(photoId)) {
            bridgeIntent.putExtra("profile_photo_id", photoId);
        }

        // With a fixed request code and FLAG_UPDATE_CURRENT, every update reuses one PendingIntent
        // and replaces its extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require an explicit mutability flag on a PendingIntent.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pending = PendingIntent.getBroadcast(
                context,
                58440,
                bridgeIntent,
                flags
        );
        builder.setContentIntent(pending);

        Notification n = builder.build();
        notificationManager.notify(notificationId, n);
    }

    public String resolveString(@StringRes int id) {
        return context.getString(id);
    }

    public void resetNotification() {
        // Cancelling first removes a notification posted earlier under the same id.
        notificationManager.cancel(notificationId);
        NotificationCompat.Builder newBuilder = new NotificationCompat.Builder(context, (String) null);
        newBuilder.setContentTitle(resolveString(R.string.photo_upload));
        // Lets repeated progress updates refresh silently instead of alerting each time.
        newBuilder.setOnlyAlertOnce(true);
        builder = newBuilder;
    }
}
