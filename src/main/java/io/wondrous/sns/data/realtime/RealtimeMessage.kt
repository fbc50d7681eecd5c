/*
 * Describes a realtime message by its application name, its type and the action used when it is
 * unsupported.
 */
package io.wondrous.sns.data.realtime

import io.wondrous.sns.data.model.UnsupportedFeatureAction

interface RealtimeMessage {
    val application: String?
    val incompatibleAction: UnsupportedFeatureAction
    val type: MessageType
    /**
     * Ignores network and returns incompatibleAction unless an implementer overrides it.
     */
    fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction {
        return incompatibleAction
    }
}
