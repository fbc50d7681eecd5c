/*
 * Waits for the data-usage and US-location flags, then runs the LiveRamp ATS setup with them on a
 * background scheduler, delivering completion or error on the Android main thread.
 */
package com.lantabex.ads.liveramp.internal

import com.lantabex.ads.liveramp.config.LiveRampConfig
import com.lantabex.ads.privacy.IabUsPrivacyStorage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.BackgroundSchedulers

internal object LiveRampInitMaybe {

    fun create(
        config: LiveRampConfig,
        dataUsageAllowed: Single<Boolean>,
        isUserInUS: Single<Boolean>,
        iabUsPrivacyStorage: IabUsPrivacyStorage
    ): Completable {
        // Zip needs both Singles to succeed, so an error from either one fails the result and the
        // setup never runs.
        return Single.zip(
            dataUsageAllowed,
            isUserInUS,
            BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { usAllowed, isUs -> Pair(usAllowed, isUs) }
        ).flatMapCompletable { (usAllowed, isUs) ->
            Completable
                .create(LiveRampInitOnSubscribe(config, usAllowed, isUs, iabUsPrivacyStorage))
                .subscribeOn(BackgroundSchedulers.DEFAULT)
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
