package com.obbevio.fragment.tos;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Model side of terms acceptance: check whether acceptance is required, accept, or delete the
 * account.
 */
public interface TosAcceptMvp$Model {
    Observable<Boolean> acceptTosRequired();
    Completable acceptTos();
    Completable deleteAccount();
}
