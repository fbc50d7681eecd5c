package com.lantabex.ads.mediator

import io.reactivex.Observable

fun TmgAdRequest.addExtras(extras: Map<String, Any>): TmgAdRequest = copy(extras = this.extras + extras)

fun TmgAdRequest.addExtras(vararg extras: Pair<String, Any>): TmgAdRequest = addExtras(extras.toMap())

fun TmgAdRequest.addKeywords(keywords: Map<String, String>): TmgAdRequest = copy(keywords = this.keywords + keywords)

/** The consent that the mediator put on the request, null while unknown. */
fun TmgAdRequest.isGdprConsent(): Boolean? = extras["tmg.gdpr.consent"] as? Boolean

/** Whether the ad plays muted, null when the request doesn't say. */
fun TmgAdRequest.isAdMute(): Boolean? = extras["tmg.mute"] as? Boolean

/** The request, following the placement name as it changes. */
internal fun trackPlacementName(request: TmgAdRequest, placementName: Observable<String>): TmgAdRequest =
    request.copy(placementNameObservable = placementName)
