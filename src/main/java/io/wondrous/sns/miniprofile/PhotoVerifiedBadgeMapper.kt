/*
 * For a defined SKU, this emits whether the user is photo verified and re-checks on each distinct
 * user details emission from the model. Without a SKU it emits false once.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource

import sns.option.Option

internal class PhotoVerifiedBadgeMapper(private val model: MiniProfileViewModel)
    : Function1<Option<String>, ObservableSource<Boolean>> by ({
    when {
        it.isDefined -> model.userDetailsSubject
                .distinctUntilChanged()
                .flatMap(PhotoVerifiedCheck(model, sku = it))
        else -> Observable.just(false)
    }
})
