package com.lantabex.ads.mediator.applovin.internal

import com.applovin.sdk.AppLovinSdk
import com.lantabex.ads.plugin.AdPlugin

/**
 * Mounted in internal builds while an initialized SDK is in use, for the ads tools to open
 * AppLovin's mediation and creative debuggers on it.
 */
class AppLovinDiagnostics(private val sdk: AppLovinSdk) : AdPlugin {

    fun showMediationDebugger() = sdk.showMediationDebugger()

    fun showCreativeDebugger() = sdk.showCreativeDebugger()
}
