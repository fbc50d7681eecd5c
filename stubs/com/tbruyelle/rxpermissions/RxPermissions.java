// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, the RxJava 1 line), a library Maven
// Central doesn't serve: runtime permissions as Rx streams, for one activity.
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;

public class RxPermissions {

    final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The state of [permission] for this activity: granted, and whether a rationale should show. */
    Permission permission(String permission) {
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        return new Permission(permission, granted, rationale);
    }

    /** The transformer that turns each upstream item into one Permission per asked permission. */
    public Observable.Transformer<Object, Permission> ensureEach(final String... permissions) {
        return trigger -> trigger.flatMap(ignored -> Observable.from(permissions).map(this::permission));
    }
}
