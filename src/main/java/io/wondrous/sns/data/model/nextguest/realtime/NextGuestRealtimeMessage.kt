/*
 * Shared base for next-guest realtime messages. Each carries its gameId and, by default, the
 * next-guest application and the ignore action.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.RealtimeMessage

interface NextGuestRealtimeMessage : RealtimeMessage {
    /**
     * Id of the game the message belongs to.
     */
    val gameId: String

    override val application: String
        get() = ApplicationType.NEXT_GUEST

    /**
     * Implementers may override this, as NextGuestStartedMessage does.
     */
    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE
}
