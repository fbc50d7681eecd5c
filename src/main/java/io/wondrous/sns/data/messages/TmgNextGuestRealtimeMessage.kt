package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType

/**
 * A next-guest game message as the realtime service sends it; implementers inherit application
 * "nextGuest" and IGNORE unless they override them.
 */
interface TmgNextGuestRealtimeMessage : TmgRealtimeMessage {
    val gameId: String
    override val application: String
        get() = ApplicationType.NEXT_GUEST
    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE
}
