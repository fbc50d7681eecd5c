/*
 * Holds one user's subscriber settings, with every field but the user ID and chat color optional.
 */
package sns.live.subs.data

/**
 * Only group name and emojis carry update times.
 */
data class SubscriberSettings(
    val userId: String,
    val chatColor: SubsChatColorTheme,
    val groupName: String?,
    val groupNameUpdatedAtMs: Long?,
    val emojis: String?,
    val emojisUpdatedAtMs: Long?,
    val note: String?,
    val heartEmoji: String?,
)
