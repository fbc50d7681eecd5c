package com.lantabex.ads.mediator

import android.view.View
import io.reactivex.Observable

/**
 * An ad that shows in a view of its own (banner, mrec, inline video), with the events the
 * network reports for it.
 */
data class TmgAdViewResponse(
    val adView: View,
    override val request: TmgAdRequest,
    override val extraData: Map<String, Any> = emptyMap(),
    val events: Observable<AdEvent> = Observable.never()
) : TmgAdResponse()
