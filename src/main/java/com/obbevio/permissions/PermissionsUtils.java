/*
 * Builds permission requests for the camera, external storage and location. The two builder
 * factories return a PermissionsHandler.Builder already filled with permission names and with
 * rationale and how-to-enable texts that have the app name filled in. The caller then adds actions
 * and calls request. requestLocation uses RxPermissions instead and turns the fine-location result
 * into either a single TRUE or an error. It shows a rationale toast when the Permission reports
 * that one is due.
 */
package com.obbevio.permissions;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;

public final class PermissionsUtils {

    public static PermissionsHandler.Builder createCameraBuilder(FragmentActivity fragmentActivity) {
        PermissionsHandler.Builder builder = new PermissionsHandler.Builder(fragmentActivity);
        builder.rationaleText = formatAppString(fragmentActivity, R.string.camera_rationale);
        builder.enableHelpText = formatAppString(fragmentActivity, R.string.camera_how_to_enable);
        // A camera request also asks for write access to external storage, so both are handed to
        // the handler together.
        builder.permissions = new String[] {
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        return builder;
    }

    public static PermissionsHandler.Builder createExternalStorageBuilder(FragmentActivity fragmentActivity) {
        PermissionsHandler.Builder builder = new PermissionsHandler.Builder(fragmentActivity);
        builder.rationaleText = formatAppString(fragmentActivity, R.string.external_storage_rationale);
        builder.enableHelpText = formatAppString(fragmentActivity, R.string.external_storage_how_to_enable);
        builder.permissions = new String[] {
            "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        return builder;
    }

    public static Observable<Boolean> requestLocation(final FragmentActivity fragmentActivity) {
        RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
        String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
        // A single null item starts the chain. ensureEach requests the permissions when that item
        // arrives and emits one Permission per name, which here is just fine location.
        return ScalarSynchronousObservable.create((Object) null)
            .compose(rxPermissions.ensureEach(locationPermissions))
            .flatMap(permission -> handleLocationPermission(fragmentActivity, (Permission) permission));
    }

    public static String formatAppString(Context context, @StringRes int id) {
        // Phrase fills the app_name key in the string resource with the app's name, and the result
        // is returned as a plain String.
        Phrase phrase = Phrase.from(context.getResources(), id);
        phrase.put("app_name", context.getResources().getString(R.string.app_name));
        return phrase.format().toString();
    }

    public static Observable handleLocationPermission(
        FragmentActivity fragmentActivity,
        Permission permission
    ) {
        // Only permission.granted produces a value. Every other case ends the stream with an error.
        if (permission.granted) {
            return ScalarSynchronousObservable.create(Boolean.TRUE);
        }
        // The rationale toast is shown only when permission.shouldShowRequestPermissionRationale is
        // set. The error is returned either way.
        if (permission.shouldShowRequestPermissionRationale) {
            // Html.fromHtml lets markup in the rationale resource appear as styled text in the
            // toast.
            CharSequence locationRationale =
                Html.fromHtml(formatAppString(fragmentActivity, R.string.get_location_rationale));
            Toast.makeText(fragmentActivity, locationRationale, Toast.LENGTH_LONG).show();
        }

        return Observable.error(new Throwable("Don't have permission"));
    }
}
