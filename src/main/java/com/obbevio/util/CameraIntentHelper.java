/*
 * Starts an image capture in another app, which writes into a new file of this app handed out as a
 * FileProvider content URI under the authority "<package>.provider". It returns that URI so the
 * caller can read the photo when the result for requestCode arrives. After a failure it returns
 * null, reports the error to Crashlytics and shows a toast.
 */
package com.obbevio.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import com.obbevio.activity.ActivityLauncher;
import com.obbevio.util.image.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class CameraIntentHelper {

    private CameraIntentHelper() { }

    public static Uri launchCameraCapture(Context context, ActivityLauncher launcher, int requestCode) {
        Uri uri;
        try {
            String authority = context.getPackageName() + ".provider";
            File file = ImageUtil.createImageFile("JPEG", context);
            uri = FileProvider.getUriForFile(context, authority, file);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
            );
            // The capture app writes through the content URI, so each activity that can answer the
            // intent gets read and write grants; without them the write into the private file is
            // refused.
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            launcher.startForResult(intent, requestCode, null);
        } catch (ActivityNotFoundException e) {
            uri = null;
            FirebaseCrashlytics.getInstance().recordException(e);
            ToastUtils.showToastText(context, context.getString(R.string.camera_not_found_error));
        } catch (IOException | IllegalArgumentException e) {
            uri = null;
            FirebaseCrashlytics.getInstance().recordException(e);
            ToastUtils.showToastText(context, context.getString(R.string.io_error));
        }
        return uri;
    }

    /**
     * Asks the media scanner, by broadcast, to index the item at filePath.
     */
    public static void notifyMediaScanner(Context context, Uri filePath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(filePath);
        context.sendBroadcast(intent);
    }
}
