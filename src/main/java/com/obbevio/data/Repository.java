/*
 * Observable lookups of T: by id, Result-wrapped or plain, or getForPrimary.
 */
package com.obbevio.data;

import com.obbevio.rx.Result;

import rx.Observable;

public interface Repository<T> {

    Observable<Result<T>> getById(String id);

    Observable<T> getForId(String id);

    Observable<T> getForPrimary();
}
