@file:JvmName("LoadingTransformer")

package sns.profile.edit.page.util

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Shows loading while this stream runs: [loading] hears true when it is subscribed and false once
 * it ends, fails or is disposed.
 */
fun <T> Observable<T>.applyLoadingTransformer(loading: Observer<Boolean>): Observable<T> =
    doOnSubscribe { loading.onNext(true) }
        .doFinally { loading.onNext(false) }
