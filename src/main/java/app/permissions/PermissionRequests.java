/*
 * Builds ready-made PermissionRequest objects for camera and storage access. It chooses the
 * permission list by BuildCompat.isAtLeastT33() and fills both user-facing texts from string
 * resources with the app name inserted. Callers still set onGranted and onDenied as needed and
 * then call requestPermissions.
 */
package app.permissions;

import android.Manifest;
import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.R;

import sns.android.os.BuildCompat;

import template.HtmlTemplate;

public final class PermissionRequests {

    public static PermissionRequest createCameraPermissionRequest(FragmentActivity activity) {
        // When isAtLeastT33() is true, READ_MEDIA_IMAGES takes the place of
        // WRITE_EXTERNAL_STORAGE. CAMERA is requested on both branches, so this list always has
        // two entries.
        String[] permissions =
            BuildCompat.isAtLeastT33() ?
                new String[] {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                } :
                new String[] {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                };

        PermissionRequest request = new PermissionRequest(activity);
        request.rationale = getRationaleString(activity, R.string.camera_rationale);
        request.settingsHint = getRationaleString(activity, R.string.camera_how_to_enable);
        request.permissions = permissions;
        return request;
    }

    public static PermissionRequest createStoragePermissionRequest(FragmentActivity activity) {
        String[] permissions =
            BuildCompat.isAtLeastT33() ?
            new String[] {
                Manifest.permission.READ_MEDIA_IMAGES
            } :
            new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

        PermissionRequest request = new PermissionRequest(activity);
        request.rationale = getRationaleString(activity, R.string.external_storage_rationale);
        request.settingsHint = getRationaleString(activity, R.string.external_storage_how_to_enable);
        request.permissions = permissions;
        return request;
    }

    /**
     * Loads the resource as an HtmlTemplate and puts the text of R.string.app_name into it
     * together with the literal "app_name". It then returns the formatted result as a plain String
     * through toString.
     */
    public static String getRationaleString(Context context, @StringRes int id) {
        HtmlTemplate template = HtmlTemplate.fromResource(id, context.getResources());
        String app_name = context.getResources().getString(R.string.app_name);
        template.put(app_name, "app_name");
        return template.format().toString();
    }
}
