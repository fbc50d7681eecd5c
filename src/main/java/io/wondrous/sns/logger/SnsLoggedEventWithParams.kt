package io.wondrous.sns.logger

import android.os.Bundle

/**
 * A logged event that carries its own parameters.
 */
interface SnsLoggedEventWithParams : SnsLoggedEvent {

    fun asParams(): Bundle
}

/**
 * Logs the event with the parameters it carries.
 */
fun SnsLogger.trackWithParams(event: SnsLoggedEventWithParams) = track(event, event.asParams())
