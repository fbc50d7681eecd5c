/*
 * Base interface for video call realtime messages, fixing their application and incompatible
 * action for every implementer.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction

interface TmgVideoCallMessage : TmgRealtimeMessage {
    override val application: String
        get() = "videocall"
    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE
}
