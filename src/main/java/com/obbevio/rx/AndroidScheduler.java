/*
 * RxScheduler that subscribes on io and observes on the main thread.
 */
package com.obbevio.rx;

import rx.Observable;

public class AndroidScheduler implements RxScheduler {
    @Override public <T> Observable.Transformer<T, T> composeSchedulers() {
        return RxUtils.schedulersTransformer();
    }
}
