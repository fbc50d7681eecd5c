package io.wondrous.sns.data.tmg.converter

import com.google.gson.Gson
import com.google.gson.JsonElement
import io.wondrous.sns.api.tmg.guest.TmgGuestSettings
import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponseItem
import io.wondrous.sns.api.tmg.inventory.model.TmgVipStatus
import io.wondrous.sns.api.tmg.levels.model.TmgLevelCatalogResponse
import io.wondrous.sns.api.tmg.sharedchat.model.TmgGiftSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgImageLikeSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgPhotoSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedMessageType
import io.wondrous.sns.api.tmg.sharedchat.model.TmgStickerSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTextSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUnknownSharedChatBody
import io.wondrous.sns.api.tmg.topfans.TmgTopFan
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConfigSource
import io.wondrous.sns.data.config.GiftsConfig
import io.wondrous.sns.data.config.IncentivizedVideoConfig
import io.wondrous.sns.data.config.InstagramConfig
import io.wondrous.sns.data.config.InventoryConfig
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.config.internal.TmgGiftsConfig
import io.wondrous.sns.data.config.internal.TmgIncentivizedVideoConfig
import io.wondrous.sns.data.config.internal.TmgInstagramConfig
import io.wondrous.sns.data.config.internal.TmgInventoryConfig
import io.wondrous.sns.data.config.internal.TmgLeaderboardConfig
import io.wondrous.sns.data.config.internal.TmgLevelsConfig
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.consumables.boost.ConsumablesBoostType
import io.wondrous.sns.data.messages.TmgGoalUpdateMessage
import io.wondrous.sns.data.messages.TmgGuestSettingsChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerPointsChangedMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.SnsPillType
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.UserInventoryData
import io.wondrous.sns.data.model.isDateValid
import io.wondrous.sns.data.model.broadcast.guest.GuestSettings
import io.wondrous.sns.data.model.broadcast.guest.GuestSettingsChangedMessage
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.data.model.goals.GoalAction
import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.wondrous.sns.data.model.inventory.VipBadgeExpiration
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.realtime.LevelsBoostActivatedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerPointsChangedMessage
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import sns.live.subs.data.SubscriberBadgeUrl
import ui.Clock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The only state is the injected Gson and clock, so one shared instance serves all callers.
 */
@Singleton
class TmgConverter @Inject constructor(
    private val gson: Gson,
    private val snsClock: Clock,
) {
    
        fun convertGiftsConfig(
            config: ConfigContainer,
            legacyHostConfig: ConfigSource
        ): GiftsConfig {
            // TmgGiftsConfig takes the legacy source first, the reverse of this method's parameter
            // order.
            return TmgGiftsConfig(legacyHostConfig, config)
        }

        /**
         * Any message type other than the four goal events maps to NONE. The original type is
         * still passed on alongside the goal.
         */
        fun convertGoalUpdateMessage(response: TmgGoalUpdateMessage): GoalUpdateMessage {
            val goal = Goal(
                response.id,
                response.title,
                convertTmgGoal(response.goal),
                response.amountReached,
                when (response.type) {
                    MessageType.GOAL_SUCCESSFUL -> GoalAction.SUCCESSFUL
                    MessageType.GOAL_UPDATED -> GoalAction.UPDATE
                    MessageType.GOAL_CREATED -> GoalAction.CREATE
                    MessageType.GOAL_CANCELED -> GoalAction.CANCEL
                    else -> GoalAction.NONE
                }
            )
            return GoalUpdateMessage(response.type, goal)
        }

        @Suppress("TMGKotlinMigration")
        fun convertGuestSettings(settings: TmgGuestSettings?): GuestSettings {
            // Null settings are not rejected. A null display is handed on, and the result depends
            // on convertGuestDisplay.
            return GuestSettings(convertGuestDisplay(settings?.display))
        }

        @Suppress("TMGKotlinMigration")
        fun convertGuestSettingsChange(
            message: TmgGuestSettingsChangedMessage
        ): GuestSettingsChangedMessage {
            return GuestSettingsChangedMessage(convertGuestSettings(message.settings))
        }

        fun convertIncentivizedVideo(config: ConfigContainer): IncentivizedVideoConfig {
            return TmgIncentivizedVideoConfig(config)
        }

        fun convertInstagramConfig(config: ConfigContainer): InstagramConfig {
            return TmgInstagramConfig(config)
        }

        fun convertInventoryConfig(config: ConfigContainer): InventoryConfig {
            return TmgInventoryConfig(config)
        }

        fun convertInventoryResponse(items: List<TmgInventoryResponseItem>): UserInventory {
            // Entries failing the date check against the injected clock are dropped before badges
            // are derived, so a lapsed item never yields a badge.
            val entries = items.asSequence()
                .map { item -> item.toInventoryEntry() }
                .filter { entry -> entry.isDateValid(snsClock) }
                .toList()
            // Entries whose SKU is not a badge tier add no badge, so the badge list can be shorter
            // than the entry list.
            val badges = entries.mapNotNull { entry -> convertBadgeTier(entry.sku) }
            return UserInventoryData(entries, badges)
        }

        fun convertInventoryStatus(status: TmgVipStatus): VipStatus {
            // Only keys whose SKU maps to a badge tier and that carry an expiry count. Of those,
            // the highest tier wins, and ties on tier go to the latest expiry. The result is null
            // when no key qualifies.
            val expiration = status.keys
                .mapNotNull { key -> convertBadgeTier(key.productSku)?.let { key } }
                .mapNotNull { key -> key.expiresMillis?.let { expiration -> key to expiration } }
                .map { (key, expiration) ->
                    VipBadgeExpiration(
                        convertBadgeTier(key.productSku)!!,
                        expiration
                    )
                }
                .sortedWith(
                    compareByDescending<VipBadgeExpiration> { it.tier }
                        .thenByDescending { it.expiresMillis }
                )
                .firstOrNull()
            // toMap keeps the last pair when two SKUs convert to the same tier, so earlier levels
            // for that tier are silently overwritten.
            val thresholds = status.thresholds.map { (sku, level) ->
                convertVipBadgeTier(sku) to level
            }.toMap()
            // Same last-wins rule as the thresholds map when SKUs share a tier.
            val upsellThresholds = status.upsellThresholds.map { (sku, level) ->
                convertVipBadgeTier(sku) to level
            }.toMap()
            return VipStatus(status.amount, thresholds, upsellThresholds, status.endDate, expiration)
        }

        /**
         * UNSUPPORTED keeps the raw JSON unparsed. Any type not listed throws
         * IllegalArgumentException rather than falling back to the unknown body.
         */
        fun convertJsonToSharedChatBody(type: TmgSharedMessageType, json: JsonElement): TmgSharedChatBody {
            return when (type) {
                TmgSharedMessageType.TEXT -> gson.fromJson(json, TmgTextSharedChatBody::class.java)
                TmgSharedMessageType.PHOTO -> gson.fromJson(json, TmgPhotoSharedChatBody::class.java)
                TmgSharedMessageType.IMAGE_LIKE -> gson.fromJson(json, TmgImageLikeSharedChatBody::class.java)
                TmgSharedMessageType.GIFT -> gson.fromJson(json, TmgGiftSharedChatBody::class.java)
                TmgSharedMessageType.STICKER -> gson.fromJson(json, TmgStickerSharedChatBody::class.java)
                TmgSharedMessageType.UNSUPPORTED -> TmgUnknownSharedChatBody(json)
                else -> throw IllegalArgumentException("Unable to convert json from message type: ${type.type}")
            }
        }

        fun convertLeaderboardConfig(
            legacyHostAppConfig: ConfigSource,
            config: ConfigContainer,
        ): LeaderboardConfig {
            return TmgLeaderboardConfig(legacyHostAppConfig, config)
        }

        @Suppress("TMGKotlinMigration")
        fun convertLeaderboardItem(item: TmgTopFan, subsBadgeUrl: SubscriberBadgeUrl?): SnsTopFansLeaderboardViewer {
            // Top fans always get the default pill, and the fourth argument is always null here.
            // The badge type is read from the profile's subscription, so it is null when there is
            // no subscription.
            return SnsTopFansLeaderboardViewer(
                item.amount,
                convertProfile(item.profile),
                SnsPillType.DEFAULT,
                null,
                subsBadgeUrl,
                item.profile.subscription?.badge?.type
            )
        }

        fun convertLevelCatalog(
            catalogResponse: TmgLevelCatalogResponse,
            baseUrl: String?
        ): LevelCatalog {
            // Both lists are resolved against the same base URL, which may be null.
            return LevelCatalog(
                streamer = convertLevelList(catalogResponse.streamer, baseUrl),
                viewer = convertLevelList(catalogResponse.viewer, baseUrl),
            )
        }

        fun convertLevelsConfig(config: ConfigContainer): LevelsConfig {
            return TmgLevelsConfig(config)
        }

        fun convertLevelsRealtimeMessage(
            message: TmgRealtimeMessage,
            catalogLevels: List<Level>,
        ): RealtimeMessage {

            // Level changes are resolved against the catalog levels, which must not be empty
            if (message is TmgLevelsStreamerLevelChangedMessage) {
                // An empty catalog fails here with IllegalStateException. A non-empty catalog
                // lacking newLevelId still throws NoSuchElementException from first. An unmatched
                // previousLevelId only yields a null previous level.
                check(catalogLevels.isNotEmpty()) { "${message.type} event requires the LevelCatalog.streamer list of levels" }
                return LevelsStreamerLevelChangedMessage(
                    newLevel = catalogLevels.first { it.id == message.newLevelId },
                    previousLevel = catalogLevels.firstOrNull { it.id == message.previousLevelId },
                    incompatibleAction = message.incompatibleAction,
                    convertToReferenceType(message.reference)
                )
            } else if (message is TmgLevelsViewerLevelChangedMessage) {
                check(catalogLevels.isNotEmpty()) { "${message.type} event requires the LevelCatalog.viewer list of levels" }
                return LevelsViewerLevelChangedMessage(
                    newLevel = catalogLevels.first { it.id == message.newLevelId },
                    previousLevel = catalogLevels.firstOrNull { it.id == message.previousLevelId },
                    incompatibleAction = message.incompatibleAction,
                    convertToReferenceType(message.reference)
                )
            } else {
                // Points and boost messages carry their own values and never read catalogLevels,
                // so an empty catalog is fine for them.
                return when (message) {
                    is TmgLevelsStreamerPointsChangedMessage -> {
                        LevelsStreamerPointsChangedMessage(
                            newPoints = message.newPoints,
                            previousPoints = message.previousPoints,
                            incompatibleAction = message.incompatibleAction,
                            reference = convertToReferenceType(message.reference)
                        )
                    }
                    is TmgLevelsViewerPointsChangedMessage -> {
                        LevelsViewerPointsChangedMessage(
                            newPoints = message.newPoints,
                            previousPoints = message.previousPoints ?: 0,
                            incompatibleAction = message.incompatibleAction,
                            reference = convertToReferenceType(message.reference)
                        )
                    }
                    is TmgLevelsViewerBoostActivatedMessage -> {
                        LevelsBoostActivatedMessage(
                            productSku = message.productSku,
                            categoryType = ConsumablesProductCategoryType.VIEWER,
                            boostType = if (message.boostType == "flat") {
                                ConsumablesBoostType.FLAT
                            } else {
                                ConsumablesBoostType.TIMED
                            },
                            boostAmount = message.boostAmount,
                            messageType = message.type,
                        )
                    }
                    is TmgLevelsStreamerBoostActivatedMessage -> {
                        LevelsBoostActivatedMessage(
                            productSku = message.productSku,
                            categoryType = ConsumablesProductCategoryType.STREAMER,
                            boostType = if (message.boostType == "flat") {
                                ConsumablesBoostType.FLAT
                            } else {
                                ConsumablesBoostType.TIMED
                            },
                            boostAmount = message.boostAmount,
                            messageType = message.type,
                            boostEndDate = message.boostEndDate ?: 0,
                            duration = message.duration ?: 0,
                        )
                    }
                    else -> UnknownMessage(
                        message = "Unexpected Levels message: ${message.type}",
                        application = message.application,
                        type = message.type,
                        incompatibleAction = message.incompatibleAction,
                    )
                }
            }
        }
    
}
