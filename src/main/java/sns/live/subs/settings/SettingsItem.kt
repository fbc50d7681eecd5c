package sns.live.subs.settings

/**
 * A row of the streamer's subscription settings.
 */
abstract class SettingsItem {

    /**
     * Milliseconds left until a setting last updated at [updatedAtMs] may be edited again: the
     * cooldown runs for [cooldownMs], but never less than [minCooldownMs]. Zero when it was never
     * updated or the cooldown has run out.
     */
    protected fun cooldownLeft(updatedAtMs: Long?, cooldownMs: Long, minCooldownMs: Long): Long {
        if (updatedAtMs == null) {
            return 0L
        }
        val expiresAtMs = updatedAtMs + maxOf(cooldownMs, minCooldownMs)
        return maxOf(0L, expiresAtMs - System.currentTimeMillis())
    }
}
