package com.lantabex.ads.selmemex.internal

import com.lantabex.ads.selmemex.config.SelmemexConfig
import com.lantabex.ads.privacy.IabUsPrivacyStorage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.BackgroundSchedulers

internal object SelmemexInitMaybe {

    fun create(
        config: SelmemexConfig,
        dataUsageAllowed: Single<Boolean>,
        isUserInUS: Single<Boolean>,
        iabUsPrivacyStorage: IabUsPrivacyStorage
    ): Completable {
        // Both singles must succeed, and an error from either fails the result before init starts.
        // Init is subscribed on a background scheduler, and its outcome is delivered on the main
        // thread.
        return Single.zip(
            dataUsageAllowed,
            isUserInUS,
            BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { usAllowed, isUs -> Pair(usAllowed, isUs) }
        ).flatMapCompletable { (usAllowed, isUs) ->
            Completable
                .create(SelmemexInitOnSubscribe(config, usAllowed, isUs, iabUsPrivacyStorage))
                .subscribeOn(BackgroundSchedulers.DEFAULT)
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
