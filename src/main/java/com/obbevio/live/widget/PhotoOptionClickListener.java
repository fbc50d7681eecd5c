/*
 * Handles a tap on a photo option for a PhotoCropState held in the ValueHolder. Option 0 reserves
 * a JPEG path in the app's external pictures directory and starts a camera capture that writes
 * there, with request code 9367. Any other option opens the gallery with request code 9368. Both
 * paths clear the state's previous result path first, but only when the state still has a
 * fragment. The dialog is dismissed in every case.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meetme.mopub.ValueHolder;
import com.obbevio.activity.CameraIntentBuilder;
import com.obbevio.activity.GalleryIntentBuilder;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import photocrop.PhotoCropState;

public final class PhotoOptionClickListener implements View.OnClickListener {
  public final int option;
  public final PhotoOptionsDialog dialog;
  public final ValueHolder holder;

  public PhotoOptionClickListener(PhotoOptionsDialog dialog, ValueHolder holder, int option) {
    this.option = option;
    this.dialog = dialog;
    this.holder = holder;
  }

  @Override public final void onClick(View view) {
    switch (option) {
      case 0: {
        // holder.value must hold a PhotoCropState, or the cast throws.
        PhotoCropState state = (PhotoCropState) holder.value;

        Fragment fragment = state.getFragment();
        // With no fragment there is nothing to start a result from, so the state is left untouched
        // and the dialog just closes.
        if (fragment != null) {
          state.resultPath = null;
          // Slashes are replaced so that a slash-separated date cannot add path separators to the
          // file name.
          String timeStamp = DateFormat.getDateInstance().format(new Date()).replace('/', '_');
          String imageFileName = "JPEG_" + timeStamp + "_";
          File storageDir = fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

          try {
            // The temp file only reserves a unique name. It is deleted again so that only its path
            // remains for the camera to write to. If creation throws, the exception is recorded
            // and no capture is started.
            state.tempFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            // Ensures the parent directory exists for the camera to write into.
            state.tempFile.getParentFile().mkdirs();
            if (state.tempFile.exists()) {
              state.tempFile.delete();
            }
          } catch (IOException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            dialog.dismiss();
            return;
          }

          CameraIntentBuilder builder = new CameraIntentBuilder();
          Context context = fragment.requireContext();
          File photoFile = state.tempFile;

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context,
                "com.hi5.app.provider", photoFile);
            Intent intent = (Intent) builder.intent;
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            List<ResolveInfo> resInfoList =
                context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
              String packageName = resolveInfo.activityInfo.packageName;
              context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            ((Intent) builder.intent).putExtra(MediaStore.EXTRA_OUTPUT, uri);
          } else {
            Uri uri = Uri.fromFile(photoFile);
            ((Intent) builder.intent).putExtra(MediaStore.EXTRA_OUTPUT, uri);
          }
          // The result comes back to the state's fragment under request code 9367, which tells it
          // apart from the gallery's 9368.
          builder.startForResult(state.getFragment(), 9367);
        }
        // The dialog is dismissed even when no fragment was found.
        dialog.dismiss();
        return;
      }

      default: {
        PhotoCropState state = (PhotoCropState) holder.value;
        Fragment target = state.getFragment();
        if (target != null) {
          state.resultPath = null;
          // Unlike the camera path, no file is prepared: the gallery supplies its own image.
          new GalleryIntentBuilder().startForResult(target, 9368);
        }
        dialog.dismiss();
        return;
      }
    }
  }
}
