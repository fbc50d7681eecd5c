/*
 * Settings row for the group name, with the same cooldown-derived lock and edit rule as the emoji
 * row.
 */
package sns.live.subs.settings

data class SettingsGroupNameItem(
    val currentName: String? = null,
    val updatedAtMs: Long?,
    val cooldownMs: Long,
    val minCooldownMs: Long
) : SettingsItem() {

    fun lockExpiresOnMs(): Long = cooldownLeft(updatedAtMs, cooldownMs, minCooldownMs)

    fun canEdit(): Boolean = lockExpiresOnMs() == 0L

}
