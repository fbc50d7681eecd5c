package com.lantabex.ads.mediator.applovin.internal

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.lantabex.ads.mediator.applovin.config.ApplovinMediatorConfig
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

internal object ApplovinInitMaybe {

    /**
     * Initializes the SDK once [isGdprConsented] is known: the consent picks the GDPR ad unit ids,
     * and the user segments go to the SDK only with consent. Subscribed on the main thread.
     */
    fun create(context: Context, config: ApplovinMediatorConfig, isGdprConsented: Single<Boolean>): Maybe<AppLovinSdk> =
        isGdprConsented.flatMapMaybe { consented ->
            Maybe.create(ApplovinInitOnSubscribe(context, config, consented, personalizedAdsAllowed = consented))
                .subscribeOn(AndroidSchedulers.mainThread())
        }
}
