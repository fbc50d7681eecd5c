package com.lantabex.ads.mediator

/**
 * What a mediator answers to a [TmgAdRequest]: the request it answers and the extra data that the
 * mediators along the way attach.
 */
abstract class TmgAdResponse {
    abstract val request: TmgAdRequest
    abstract val extraData: Map<String, Any>
}
