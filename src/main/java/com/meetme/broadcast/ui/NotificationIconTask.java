package com.meetme.broadcast.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Loads an icon for a notification
 */
public class NotificationIconTask extends AsyncTask<String, Void, Bitmap> {

    public interface IconCallback {
        /**
         * Used to provide a means for apps to load images however they choose.
         *
         * @param context - default context
         * @param uri - uri of icon to load
         *
         * @return The {@link Bitmap} for the provided URI or <code>null</code>
         */
        @Nullable
        @WorkerThread
        Bitmap loadBitmap(@NonNull Context context, @NonNull String uri);
    }

    public NotificationCompat.Builder builder;
    public Context context;
    public IconCallback iconCallback;
    public int notificationId = -1;

    public NotificationIconTask(Context context,
                                NotificationCompat.Builder builder,
                                @NonNull IconCallback iconCallback,
                                int notificationId) {
        // Keeps the application context rather than the caller's, so a long-running load does not
        // hold on to an activity.
        this.context = context.getApplicationContext();
        this.builder = builder;
        this.notificationId = notificationId;
        this.iconCallback = iconCallback;
    }

    @Override
    public Bitmap doInBackground(String... images) {
        Bitmap bitmap = null;
        // With no URI or no callback the result is null, and onPostExecute then posts nothing.
        if (images != null && images.length > 0 && iconCallback != null) {
            try {
                // Only the first URI is loaded. Any exception from the callback leaves the bitmap
                // null.
                bitmap = iconCallback.loadBitmap(context, images[0]);
            } catch (Exception e) {
                // do nothing
            }
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // guard for both a recently killed app and if there is no image on the description
        if (bitmap != null && context != null && builder != null && notificationId > -1) {
            builder.setLargeIcon(bitmap);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Posting again under the same id replaces the notification already shown with one
            // that has the large icon.
            notificationManager.notify(notificationId, builder.build());
        }

        // avoid leaks from a dangling AsyncTask
        builder = null;
        // Cleared after every run, so a second onPostExecute on this instance posts nothing.
        context = null;
        iconCallback = null;
    }
}
