package com.obbevio.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import com.obbevio.util.image.ImageUtil;

import java.io.File;
import java.io.IOException;

public class MediaUtils {
	/**
	 * Broadcasts a scan request so the file at fileUri is added to the media store.
	 */
	public static void scanMediaFile(Context context, Uri fileUri){
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		scanIntent.setData(fileUri);
		context.sendBroadcast(scanIntent);
	}

	/**
	 * Launches the camera app, asking it to save the picture to a file created by {@link
	 * ImageUtil#createImageFile}.  The saved picture can be scanned into the media
	 * store using {@link #scanMediaFile(android.content.Context, android.net.Uri)}
	 *
	 * @param context              An activity context which the intent will be launched from and it's result
	 *                             received.
	 * @param requestCode          A code which will be passed back when the result is received in
	 *                             {@link Activity#onActivityResult(int, int, android.content.Intent)}
	 * @return The URI of the file which the result will be written to, or null if the file could not be
	 * created or no camera app was found.  Note: Must store this value so that you'll
	 * know which file to use in the onActivityResult.
	 */
	@Nullable
	public static Uri startImageCapture(Activity context, int requestCode) {
		try {
			File photoFile = ImageUtil.createImageFile("sampleapp", context);
			// Must match a FileProvider authority declared for this package, or getUriForFile
			// throws IllegalArgumentException, which is handled below.
			String authority = context.getPackageName() + ".provider";
			Uri photoUri = FileProvider.getUriForFile(context, authority, photoFile);
			Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			// Every activity able to handle the capture intent gets read and write access to the
			// URI, since the camera writes the picture there.
			for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(pictureIntent,
					PackageManager.MATCH_DEFAULT_ONLY)) {
				String packageName = resolveInfo.activityInfo.packageName;
				context.grantUriPermission(
						packageName,
						photoUri,
						Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION
				);
			}

			context.startActivityForResult(pictureIntent, requestCode);
			return photoUri;
		} catch (IOException | IllegalArgumentException e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			ToastUtils.showToast(context, context.getString(R.string.io_error));
		} catch (ActivityNotFoundException e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			ToastUtils.showToast(context, context.getString(R.string.camera_not_found_error));
		}
		return null;
	}
}
