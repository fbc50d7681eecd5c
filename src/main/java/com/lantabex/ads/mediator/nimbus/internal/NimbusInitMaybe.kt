/*
 * Initializes Nimbus once the data-usage consent and the location provider are both known. It
 * pairs the consent flag with the provider's location and passes them to NimbusInitOnSubscribe as
 * a Completable.
 */
package com.lantabex.ads.mediator.nimbus.internal

import android.content.Context
import com.lantabex.ads.data.LocationProvider
import com.lantabex.ads.mediator.nimbus.config.NimbusMediatorConfig
import com.lantabex.ads.privacy.IabUsPrivacyStorage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

internal object NimbusInitMaybe {
  fun create(context: Context, config: NimbusMediatorConfig, dataUsageAllowed: Single<Boolean>, locationProvider: Single<LocationProvider>, iabUsPrivacyStorage: IabUsPrivacyStorage, isTestMode: Boolean): Completable {
    // zip waits for both singles; an error from either one fails the initialization without
    // running it.
    return Single.zip(dataUsageAllowed, locationProvider, BiFunction { allowed: Boolean, provider: LocationProvider -> Pair(allowed, provider.location) })
        .flatMapCompletable {
          // subscribeOn makes the initialization start on the Android main thread.
          Completable.create(NimbusInitOnSubscribe(context, config, it.first, it.second, iabUsPrivacyStorage, isTestMode))
              .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        }
  }
}
