/*
 * A response that carries a Throwable alongside its request and extra data.
 */
package com.lantabex.ads.mediator

data class TmgAdErrorResponse(
        override val request: TmgAdRequest,
        override val extraData: Map<String, Any>,
        val error: Throwable
) : TmgAdResponse()
