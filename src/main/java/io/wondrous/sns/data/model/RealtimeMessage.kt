/*
 * Contract for realtime messages: getIncompatibleActionByNetwork returns incompatibleAction for
 * every network unless an implementer overrides it.
 */
package io.wondrous.sns.data.model

public interface RealtimeMessage {
    public val application: String
    public fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction = incompatibleAction
    public val incompatibleAction: UnsupportedFeatureAction
    public val type: MessageType
}
