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
import androidx.core.app.m0_2;
import androidx.core.app.p0_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import app.image2.ImageLoader;

import java.util.ArrayList;

/**
 * Drives one notification per notificationId, and each update rebuilds it in full from the current
 * fields.
 */
public final class UploadNotifier {
    public final Context context;
    public final int notificationId;
    public final int totalCount;
    public final NotificationManager notificationManager;
    public final ImageLoader imageLoader;
    public final String userId;
    public m0_2 builder;
    /**
     * Must be set before updateNotification, which iterates it without a null check.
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
        this.inProgress = true;
        this.totalCount = totalCount;
        this.notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.imageLoader = imageLoader;
        this.userId = userId;
        // Cancels any notification already shown under this id and starts a fresh builder.
        resetNotification();
    }

    public void updateNotification() {
        p0_2 style = new p0_2();
        // Null paths are skipped.
        for (String path : photoPaths) {
            if (path != null) {
                style.e.add(m0_2.c(path));
            }
        }
        style.c = m0_2.c(resolveString(
                inProgress ? R.string.uploading : R.string.upload_complete));
        style.d = true;

        builder.g(Notification.FLAG_ONGOING_EVENT, inProgress);
        builder.m = inProgress;
        builder.o = 0;
        builder.p = 0;
        builder.q = inProgress;
        builder.i(style);
        builder.g(Notification.FLAG_AUTO_CANCEL, true);

        // The count line appears only when totalCount is positive, e.g. "2/5" after two of five
        // photos.
        if (totalCount > 0) {
            builder.i = m0_2.c(String.format("%d/%d", uploadedCount, totalCount));
        }

        // The in-progress state takes precedence; uploadSucceeded is read only once inProgress is
        // false.
        if (inProgress) {
            builder.G.icon = android.R.drawable.stat_sys_upload;
            builder.d(resolveString(R.string.uploading));
        } else if (uploadSucceeded) {
            builder.G.icon = R.drawable.ic_yes;
            builder.d(resolveString(R.string.upload_complete_success));
        } else {
            builder.G.icon = R.drawable.ic_no;
            builder.e(resolveString(R.string.notification_upload_error));
            builder.d(resolveString(R.string.upload_complete_error));
        }

        if (thumbnailUri != null) {
            Resources resources = context.getResources();
            int size = resources.getDimensionPixelSize(R.dimen.notification_large);
            Bitmap largeImage = imageLoader.loadBitmap(size, size,
                    thumbnailUri.toString());
            // A thumbnail that fails to load is reported, and the notification is still posted
            // without a large image.
            if (largeImage != null) {
                builder.h(largeImage);
            } else {
                FirebaseCrashlytics.getInstance()
                        .recordException(new RuntimeException("unable to load uploaded image icon"));
            }
        }

        Intent bridgeIntent = new Intent(context, UploadIndicator.PhotoUploadCompleteReceiverBridge.class);
        bridgeIntent.setAction("com.obbevio.upload.bridge");
        bridgeIntent.putExtra("profile_arg_user_id", userId);
        bridgeIntent.putExtra("profile_route", "page_photos");
        // The photo id is passed only for a single-photo upload with a non-empty id.
        if (totalCount == 1 && !TextUtils.isEmpty(photoId)) {
            bridgeIntent.putExtra("profile_photo_id", photoId);
        }

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 (S) a PendingIntent must declare its mutability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // With a fixed request code and FLAG_UPDATE_CURRENT, every notifier shares one
        // PendingIntent, and the latest update's extras replace earlier ones.
        PendingIntent pending = PendingIntent.getBroadcast(
                context,
                58440,
                bridgeIntent,
                flags
        );
        builder.g = pending;

        Notification n = builder.b();
        notificationManager.notify(notificationId, n);
    }

    public String resolveString(@StringRes int id) {
        return context.getString(id);
    }

    public void resetNotification() {
        notificationManager.cancel(notificationId);
        m0_2 newBuilder = new m0_2(context, null);
        newBuilder.e(resolveString(R.string.photo_upload));
        newBuilder.g(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder = newBuilder;
    }
}
