package com.lantabex.ads.mediator.nimbus.internal

import android.content.Context
import android.location.Location
import com.adsbynimbus.Nimbus
import com.lantabex.ads.mediator.nimbus.config.NimbusMediatorConfig
import com.lantabex.ads.privacy.IabUsPrivacyStorage
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Starts the Nimbus SDK with the config's keys and test mode. The location is shared only where
 * data usage is allowed and the user has not opted out of sale under US privacy.
 */
internal class NimbusInitOnSubscribe(
  private val context: Context,
  private val config: NimbusMediatorConfig,
  private val dataUsageAllowed: Boolean,
  private val location: Location?,
  private val iabUsPrivacyStorage: IabUsPrivacyStorage,
  private val isTestMode: Boolean
) : CompletableOnSubscribe {

  override fun subscribe(emitter: CompletableEmitter) {
    Nimbus.initialize(context, config.publisherKey, config.apiKey)
    Nimbus.testMode = isTestMode
    Nimbus.location = if (dataUsageAllowed && iabUsPrivacyStorage.get().optedOut != true) location else null
    emitter.onComplete()
  }
}
