/*
 * Sealed result of resolving a mediator: available with one, unavailable, or error.
 */
package com.lantabex.ads.mediator

sealed class MediatorStatus {
    data class Available(val mediator: AdMediator): MediatorStatus()
    object Unavailable : MediatorStatus()
    object Error : MediatorStatus()
}
