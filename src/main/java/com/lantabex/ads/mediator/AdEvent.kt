/*
 * Closed set of ad lifecycle events a mediator can report; most cases carry untyped payloads,
 * while Error carries the Throwable.
 */
package com.lantabex.ads.mediator

sealed class AdEvent {
    data class Ready(val data: Any? = null, val additionalData: Any? = null) : AdEvent()
    data class Error(val error: Throwable) : AdEvent()
    data class Displayed(val data: Any?) : AdEvent()
    data class Clicked(val data: Any?) : AdEvent()
    data class Expired(val data: Any? = null) : AdEvent()
    data class RevenuePaid(val data: Any?, val additionalData: Any? = null) : AdEvent()
}
