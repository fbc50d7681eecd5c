package com.lantabex.ads.mediator

/**
 * Shows a loaded ad: for [userId] (who gets the reward, if any) and under [placement] (null for
 * the request's own).
 */
fun interface TmgAdResponseNavigator {
    fun navigate(userId: String?, placement: String?)
}
