/*
 * Supplies a same-type Observable transformer that callers apply through compose.
 */
package com.obbevio.rx;

import rx.Observable;

public interface RxScheduler {
    <T> Observable.Transformer<T, T> composeSchedulers();
}
