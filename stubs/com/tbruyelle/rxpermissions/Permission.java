// Stand-in for RxPermissions (com.tbruyelle.rxpermissions), a library Maven Central doesn't
// serve: one permission's state. a is its name, b whether it is granted, c whether the app should
// show a rationale before asking again.
package com.tbruyelle.rxpermissions;

public class Permission {

    public final String a;

    public final boolean b;

    public final boolean c;

    public Permission(String a, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
