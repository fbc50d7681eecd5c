package com.lantabex.ads.mediator.internal

import com.lantabex.ads.mediator.TmgAdResponse
import io.reactivex.Observable

/**
 * Decides when an ad is refreshed: [trigger] emits at each refresh, [countdown] the milliseconds
 * left until the next one.
 */
abstract class RefreshStrategy {
    abstract fun configure(response: TmgAdResponse)

    abstract val trigger: Observable<Unit>

    abstract val countdown: Observable<Long>
}
