/*
 * Holds subscribe-button animation switches and cooldowns; every field defaults to off or zero.
 */
package sns.live.subs.data

data class SubscribeButtonAnimationConfig(
    val inStreamEnabled: Boolean = false,
    val inStreamCooldownMs: Long = 0L,
    val battlesCooldownEnabled: Boolean = false,
    val battlesCooldownCooldownMs: Long = 0L
)
