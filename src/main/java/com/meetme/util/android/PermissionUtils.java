/*
 * Permission checks go through ContextCompat, and request history is kept in the private
 * SharedPreferences file "permissions". The per-permission "requested:" keys are written by the
 * mark methods and by checkPermissions. checkPermissions reads only those keys, and uses them with
 * the system's rationale flag to tell a first request from a permanent denial. The other stored
 * flags live under their own keys, which nothing in this class reads back. The settings intents
 * open the app's details page.
 */
package com.meetme.util.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Static methods to check runtime permissions and to remember which permission sets were already
 * requested, so that a permanent denial can be told from a first request.
 */
public final class PermissionUtils {

    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    public static final String[] BROADCAST_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public static final String[] STREAMER_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * markStreamerPermissionsRequested picks this set or the camera-and-audio one by its flag.
     */
    public static final String[] STREAMER_PHOTO_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /** The filters ask for the device location. */
    public static final String[] DEFAULT_PERMISSIONS = LOCATION_PERMISSIONS;

    private static final String PREFS_NAME = "permissions";

    /**
     * Joined with a permission name to make one key per permission, for example
     * "requested:android.permission.CAMERA".
     */
    private static final String KEY_REQUESTED_PREFIX = "requested:";

    private static final String KEY_PERMISSIONS_REQUESTED = "permissions_requested";

    private static final String KEY_RATIONALE_SHOWN = "rationale_shown";

    private static final String KEY_REQUEST_CODE_TWO = "requested_code_2";

    private static final String KEY_REQUEST_CODE_FOUR = "requested_code_4";

    private PermissionUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a read
        // right after a mark already sees the new value.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission. An empty argument list returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasLocationPermissions(Context context) {
        return hasPermissions(context, LOCATION_PERMISSIONS);
    }

    /** The broadcast notification needs the notification permission. */
    public static boolean hasRequiredPermissions(Context context) {
        return hasPermission(context, POST_NOTIFICATIONS);
    }

    /** An empty result (the request was cancelled) counts as not granted. */
    public static boolean allPermissionsGranted(@NonNull int[] grantResults) {
        // For example {GRANTED, DENIED} returns false at the second entry, while {} returns false
        // here.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean areAllGranted(@NonNull int[] grantResults) {
        return allPermissionsGranted(grantResults);
    }

    /**
     * @return 1 when all are granted; -2 when one is denied and the system would show a rationale;
     * -3 when one is denied and was requested before (denied permanently); -1 when one is denied and
     * was not requested yet
     */
    public static int checkPermissions(Activity activity, String... permissions) {
        // Worked cases: if CAMERA is granted and RECORD_AUDIO is denied with no rationale, the
        // result is -3 when "requested:android.permission.RECORD_AUDIO" is stored and -1 when it
        // is not.
        boolean denied = false;
        boolean requestedBefore = false;
        SharedPreferences prefs = prefs(activity);
        for (String permission : permissions) {
            if (hasPermission(activity, permission)) {
                continue;
            }
            // Permissions are checked in array order, and the first denied one that has a
            // rationale returns -2 before later ones are looked at.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                setRationaleShown(activity, true);
                // Storing the requested flag here means a later check, once the system stops
                // offering a rationale for this permission, finds it and returns -3.
                prefs.edit().putBoolean(KEY_REQUESTED_PREFIX + permission, true).apply();
                return -2;
            }
            denied = true;
            // The |= keeps requestedBefore true once any denied permission was marked before.
            requestedBefore |= prefs.getBoolean(KEY_REQUESTED_PREFIX + permission, false);
        }
        if (!denied) {
            return 1;
        }
        if (requestedBefore) {
            return -3;
        }
        return -1;
    }

    public static int getPermissionStatus(Activity activity, String... permissions) {
        return checkPermissions(activity, permissions);
    }

    private static void markRequested(Context context, String[] permissions) {
        // All keys go through one editor and one apply(), so the whole set is recorded together.
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String permission : permissions) {
            editor.putBoolean(KEY_REQUESTED_PREFIX + permission, true);
        }
        editor.apply();
    }

    public static void markDefaultPermissionsRequested(Context context) {
        markRequested(context, DEFAULT_PERMISSIONS);
    }

    public static void markStreamerPermissionsRequested(Context context, boolean withPhotoPermissions) {
        markRequested(context, withPhotoPermissions ? STREAMER_PHOTO_PERMISSIONS : STREAMER_PERMISSIONS);
    }

    public static void markRequestCodeTwoPermissionsRequested(Context context) {
        // This flag and the two below use keys without the "requested:" prefix, so
        // checkPermissions never reads them.
        prefs(context).edit().putBoolean(KEY_REQUEST_CODE_TWO, true).apply();
    }

    public static void markRequestCodeFourPermissionsRequested(Context context) {
        prefs(context).edit().putBoolean(KEY_REQUEST_CODE_FOUR, true).apply();
    }

    public static void setPermissionsRequested(Context context, boolean requested) {
        prefs(context).edit().putBoolean(KEY_PERMISSIONS_REQUESTED, requested).apply();
    }

    public static void setRationaleShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_RATIONALE_SHOWN, shown).apply();
    }

    public static Intent getAppSettingsIntent(Context context, String packageName) {
        // Builds a "package:" uri from packageName, which opens that app's system details page.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }

    public static Intent getAppSettingsIntent(Context context) {
        // Uses the calling app's own package name.
        return getAppSettingsIntent(context, context.getPackageName());
    }

    public static Intent createAppSettingsIntent(Context context) {
        return getAppSettingsIntent(context);
    }

    public static Intent createSettingsIntent(Context context) {
        return getAppSettingsIntent(context);
    }
}
