package com.lantabex.ads.mediator

/**
 * Gives the refresh interval (in seconds) a response should be refreshed after, or null to keep
 * the configured one.
 */
fun interface RefreshOverrideHandler {
    fun overrideRefreshInterval(response: TmgAdResponse): Long?
}
