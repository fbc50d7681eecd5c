/*
 * Maps subscription data in three directions: API settings, themes and subscriptions become
 * database entities, stored rows become the sns models, and an sns settings update becomes a
 * sparse API patch. Timestamps are Date on the API side and epoch milliseconds (Date.time) in the
 * rows, with null staying null. Subscription type strings are normalised to SubsType names when
 * written, so the read side can match them by exact name.
 */
package io.wondrous.sns.data.subscriptions

import io.wondrous.sns.api.tmg.subscriptions.TmgSubsCurrentUserSettings
import io.wondrous.sns.api.tmg.subscriptions.TmgSubsSettingsPatch
import io.wondrous.sns.api.tmg.subscriptions.error.TmgSubsSettingsUpdateException
import io.wondrous.sns.api.tmg.subscriptions.response.TmgSubsSubscriptionsResponse
import io.wondrous.sns.data.exception.SnsException
import sns.data.db.subs.SubsSettingsEntity
import sns.data.db.subs.SubsSettingsWithTheme
import sns.data.db.subs.SubsSubscriptionEntity
import sns.data.db.subs.SubsSubscriptions
import sns.data.db.subs.SubsThemeColorEntity
import sns.data.db.subs.SubsThemeEntity
import sns.live.subs.data.SubsChatColorTheme
import sns.live.subs.data.SubsType
import sns.live.subs.data.SubscriberSettings
import sns.live.subs.data.SubscriberSettingsConfig
import sns.live.subs.data.SubscriberSettingsUpdate
import sns.live.subs.data.SubscriptionInfo

/**
 * The subscriptions' conversions between the api's models, the stored rows and the sns models.
 */

fun TmgSubsCurrentUserSettings.Settings.toEntity(userId: String) = SubsSettingsEntity(
    userId = userId,
    themeId = themeId,
    groupName = groupName,
    groupNameUpdatedAt = groupNameUpdatedAt?.time,
    emojis = emojis,
    emojisUpdatedAt = emojisUpdatedAt?.time,
    note = note,
    heartEmoji = heartEmoji
)

/**
 * Delegates to the Settings mapping, keyed by the given user id.
 */
fun TmgSubsCurrentUserSettings.toEntity(userId: String) = settings.toEntity(userId)

/**
 * Light colors are always mapped; a theme with no dark variant stores dark as null.
 */
fun TmgSubsCurrentUserSettings.ChatColorOption.toEntity() = SubsThemeEntity(
    themeId = id,
    light = SubsThemeColorEntity(light.surface, light.onSurface),
    dark = dark?.let { SubsThemeColorEntity(it.surface, it.onSurface) }
)

/**
 * Only the option ids are kept; each option's colors are dropped here.
 */
fun TmgSubsCurrentUserSettings.Config.toSns() =
    SubscriberSettingsConfig(chatColor.options.map { SubsChatColorTheme(it.id) })

/**
 * The type is stored as a [SubsType] name where it names one.
 */
fun List<TmgSubsSubscriptionsResponse.Item>.toEntities(userId: String) = map { item ->
    SubsSubscriptionEntity(
        userId = userId,
        streamerId = item.streamerId,
        sku = item.sku,
        expiresAt = item.expiresAt.time,
        type = SubsType.values().find { it.name.equals(item.type, ignoreCase = true) }?.name ?: item.type,
        canceled = item.canceled,
        renewable = item.renewable,
        badgeType = item.badge?.type,
        duration = item.duration
    )
}

/**
 * Rows of an unknown type, and streamer rows without a streamer, are left out.
 */
fun SubsSubscriptions.toSns(): List<SubscriptionInfo> = items.mapNotNull { item ->
    when (item.type) {
        // Exact matching works because toEntities stored the enum name when the type matched
        // case-insensitively, e.g. "streamer" from the API is stored as STREAMER and read back
        // here. A streamer row with a null streamerId gives null and is dropped by mapNotNull.
        SubsType.STREAMER.name -> item.streamerId?.let { SubscriptionInfo.Streamer(it) }
        // Premium is a single object, so every premium row maps to the same value, and repeated
        // rows stay repeated in the list.
        SubsType.PREMIUM.name -> SubscriptionInfo.Premium
        else -> null
    }
}

/**
 * Only the settings row is read: chatColor is rebuilt from themeId alone, and the timestamps come
 * back as milliseconds.
 */
fun SubsSettingsWithTheme.toSns() = SubscriberSettings(
    userId = settings.userId,
    chatColor = SubsChatColorTheme(settings.themeId),
    groupName = settings.groupName,
    groupNameUpdatedAtMs = settings.groupNameUpdatedAt,
    emojis = settings.emojis,
    emojisUpdatedAtMs = settings.emojisUpdatedAt,
    note = settings.note,
    heartEmoji = settings.heartEmoji
)

/**
 * Only the fields the update sets go into the patch.
 */
fun SubscriberSettingsUpdate.toPatch(): TmgSubsSettingsPatch {
    // Starts empty, so an update that sets no field gives a patch with only the patch's own
    // defaults.
    val patch = TmgSubsSettingsPatch()
    // isSet is checked rather than nullness, so a field deliberately set to null is copied into
    // the patch as null, unlike a field left unset.
    if (isSet(SubscriberSettingsUpdate.Field.ThemeId)) patch.themeId = themeId
    if (isSet(SubscriberSettingsUpdate.Field.Emojis)) patch.emojis = emojis
    if (isSet(SubscriberSettingsUpdate.Field.GroupName)) patch.groupName = groupName
    if (isSet(SubscriberSettingsUpdate.Field.Note)) patch.note = note
    if (isSet(SubscriberSettingsUpdate.Field.HeartEmoji)) patch.heartEmoji = heartEmoji
    return patch
}

/**
 * Passes the failure's reason and the exception itself to SnsException.
 */
fun TmgSubsSettingsUpdateException.toSns(): Throwable = SnsException(reason, this)
