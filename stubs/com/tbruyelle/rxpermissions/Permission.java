// Stand-in for RxPermissions (com.tbruyelle.rxpermissions), a library Maven Central doesn't
// serve: one permission's state, under the library's field names: its name, whether it is granted,
// whether the app should show a rationale before asking again.
package com.tbruyelle.rxpermissions;

public class Permission {

    public final String name;

    public final boolean granted;

    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
