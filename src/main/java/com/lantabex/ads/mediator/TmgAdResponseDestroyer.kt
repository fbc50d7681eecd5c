package com.lantabex.ads.mediator

/**
 * Lets go of a loaded ad; [shouldClose] frees the network's ad as well.
 */
fun interface TmgAdResponseDestroyer {
    fun destroy(shouldClose: Boolean)
}
