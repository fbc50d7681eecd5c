/*
 * Configures empty-balance customization; it defaults to disabled, default ModeColors and a
 * trigger value of zero.
 */
package io.wondrous.sns.data.config

data class EmptyBalanceCustomization(
    val enabled: Boolean = false,
    val colors: ModeColors = ModeColors(),
    val triggerValue: Int = 0
)
