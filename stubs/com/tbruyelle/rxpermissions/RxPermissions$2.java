// Stand-in for RxPermissions (com.tbruyelle.rxpermissions), a library Maven Central doesn't
// serve: the transformer that turns each upstream item into one Permission per asked permission.
package com.tbruyelle.rxpermissions;

import rx.Observable;

public final class RxPermissions$2 implements Observable.Transformer<Object, Permission> {

    final RxPermissions rxPermissions;

    final String[] permissions;

    public RxPermissions$2(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public Observable<Permission> call(Observable<Object> trigger) {
        return trigger.flatMap(ignored -> Observable.from(permissions).map(rxPermissions::permission));
    }
}
