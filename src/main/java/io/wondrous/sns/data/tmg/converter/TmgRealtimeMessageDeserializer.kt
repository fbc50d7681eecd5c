/*
 * Acts as the Gson deserializer for the base realtime message type: it reads two string fields,
 * then hands the same JSON back to Gson as a concrete subclass. deserialize does the parsing
 * guards and classOf holds the lookup table. A payload that is not an object, or an application
 * and type with no match, both end as TmgUnknownMessage rather than an exception. A new message
 * type needs its constant added under the right application in classOf.
 */
package io.wondrous.sns.data.tmg.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.wondrous.sns.data.messages.*
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import java.lang.reflect.Type

/**
 * Reads a realtime message as the class its application and type name: the type's text is read
 * within the application, as next date and next guest share theirs. A feature switch of any
 * application is a [TmgFeatureMessage]; a message no class is known for is a [TmgUnknownMessage]
 * holding its text.
 */
class TmgRealtimeMessageDeserializer : JsonDeserializer<TmgRealtimeMessage> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TmgRealtimeMessage {
        // Arrays, primitives and JSON null all fall back to an unknown message holding their raw
        // text.
        val message = json.takeIf { it.isJsonObject }?.asJsonObject
            ?: return TmgUnknownMessage(json.toString())
        // A missing, null or non-primitive field reads as null, and a numeric field is read as its
        // text through asString.
        val application = message.get("application")?.takeIf { it.isJsonPrimitive }?.asString
        val type = message.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        // Null values still reach classOf and can match branches that ignore them, e.g. a GOALS
        // message with no type.
        val messageClass = classOf(application, type) ?: return TmgUnknownMessage(json.toString())
        // The whole original JSON, including application and type, is parsed as the chosen
        // subclass.
        return context.deserialize(json, messageClass)
    }

    private fun classOf(application: String?, type: String?): Class<out TmgRealtimeMessage>? {
        // Checked before the application, so a feature switch maps the same way whatever
        // application it names, even none.
        if (type == MessageType.VIDEO_FEATURE_ENABLED.apiValue || type == MessageType.VIDEO_FEATURE_DISABLED.apiValue) {
            return TmgFeatureMessage::class.java
        }
        return when (application) {
            // An unmatched battle type returns null, which deserialize turns into
            // TmgUnknownMessage.
            ApplicationType.BATTLES -> when (type) {
                MessageType.BATTLE_CREATED.apiValue -> TmgBattleCreatedMessage::class.java
                MessageType.BATTLE_ENDED.apiValue -> TmgBattleEndMessage::class.java
                MessageType.BATTLE_NEW_CHALLENGE.apiValue -> TmgBattleChallengeMessage::class.java
                MessageType.BATTLE_CANCEL_CHALLENGE.apiValue -> TmgBattleChallengeCancelledMessage::class.java
                MessageType.BATTLE_VOTE.apiValue -> TmgBattleVoteMessage::class.java
                MessageType.BATTLE_ROUND_START.apiValue -> TmgBattleStartMessage::class.java
                MessageType.BATTLE_STATUS_UPDATE.apiValue -> TmgBattleStatusMessage::class.java
                MessageType.BATTLE_BROADCAST_UPDATE.apiValue -> TmgBattleBroadcastMessage::class.java
                MessageType.BATTLE_TOP_FANS.apiValue -> TmgBattleTopFansListMessage::class.java
                MessageType.BATTLE_REMATCH.apiValue -> TmgBattlesRematchMessage::class.java
                else -> null
            }
            // Unlike most branches, an unrecognised challenges type still becomes a generic
            // challenge update rather than an unknown message.
            ApplicationType.CHALLENGES -> when (type) {
                MessageType.CHALLENGES_PROGRESS_CHANGED.apiValue -> TmgChallengesProgressChangedMessage::class.java
                MessageType.CHALLENGE_COMPLETED.apiValue -> TmgChallengeCompletedMessage::class.java
                else -> TmgChallengeUpdateMessage::class.java
            }
            ApplicationType.LEVELS -> when (type) {
                MessageType.LEVELS_STREAMER_LEVEL_CHANGED.apiValue -> TmgLevelsStreamerLevelChangedMessage::class.java
                MessageType.LEVELS_STREAMER_SP_CHANGED.apiValue -> TmgLevelsStreamerPointsChangedMessage::class.java
                MessageType.LEVELS_VIEWER_LEVEL_CHANGED.apiValue -> TmgLevelsViewerLevelChangedMessage::class.java
                MessageType.LEVELS_VIEWER_XP_CHANGED.apiValue -> TmgLevelsViewerPointsChangedMessage::class.java
                MessageType.LEVELS_VIEWER_BOOST_ACTIVATED.apiValue -> TmgLevelsViewerBoostActivatedMessage::class.java
                MessageType.LEVELS_STREAMER_BOOST_ACTIVATED.apiValue -> TmgLevelsStreamerBoostActivatedMessage::class.java
                else -> null
            }
            ApplicationType.NEXT_DATE -> when (type) {
                MessageType.NEXT_DATE_GAME_STARTED.apiValue -> TmgNextDateStartedMessage::class.java
                MessageType.NEXT_DATE_GAME_UPDATED.apiValue -> TmgNextDateUpdatedMessage::class.java
                MessageType.NEXT_DATE_GAME_ENDED.apiValue -> TmgNextDateEndedMessage::class.java
                MessageType.NEXT_DATE_QUEUE_UPDATED.apiValue -> TmgNextDateQueueUpdatedMessage::class.java
                MessageType.NEXT_DATE_START_AS_CONTESTANT.apiValue -> TmgNextDateContestantStartMessage::class.java
                MessageType.NEXT_DATE_END_AS_CONTESTANT.apiValue -> TmgNextDateContestantEndMessage::class.java
                MessageType.NEXT_DATE_MATCH.apiValue -> TmgNextDateAcceptedDateMessage::class.java
                MessageType.NEXT_DATE_QUEUE_UPDATE_PERSONAL.apiValue -> TmgNextDateQueueUpdatePersonalMessage::class.java
                MessageType.NEXT_DATE_LOVE_METER_UPDATED.apiValue -> TmgNextDateLoveMeterUpdatedMessage::class.java
                else -> null
            }
            ApplicationType.NEXT_GUEST -> when (type) {
                MessageType.NEXT_GUEST_GAME_STARTED.apiValue -> TmgNextGuestStartedMessage::class.java
                MessageType.NEXT_GUEST_GAME_UPDATED.apiValue -> TmgNextGuestUpdatedMessage::class.java
                MessageType.NEXT_GUEST_GAME_ENDED.apiValue -> TmgNextGuestEndedMessage::class.java
                MessageType.NEXT_GUEST_QUEUE_UPDATE.apiValue -> TmgNextGuestQueueUpdateMessage::class.java
                MessageType.NEXT_GUEST_START_AS_CONTESTANT.apiValue -> TmgNextGuestContestantStartMessage::class.java
                MessageType.NEXT_GUEST_END_AS_CONTESTANT.apiValue -> TmgNextGuestContestantEndMessage::class.java
                MessageType.NEXT_GUEST_QUEUE_UPDATE_PERSONAL.apiValue -> TmgNextGuestQueueUpdatePersonalMessage::class.java
                MessageType.NEXT_GUEST_FAVORITE_UPDATE_PERSONAL.apiValue -> TmgNextGuestFavoritesUpdatePersonalMessage::class.java
                else -> null
            }
            // Gift messages also map type by type; any other gift type ends as unknown.
            ApplicationType.GIFT -> when (type) {
                MessageType.CUSTOMIZABLE_GIFT.apiValue -> TmgCustomizableGiftMessageResponse::class.java
                MessageType.NEW_GIFTER_BONUS.apiValue -> TmgNewGifterBonusRealtimeMessage::class.java
                MessageType.DIAMOND_MILESTONE.apiValue -> TmgDiamondMilestoneRealtimeMessage::class.java
                MessageType.BINGO_UPDATED.apiValue -> TmgBingoUpdatedMessage::class.java
                else -> null
            }
            ApplicationType.SPOTLIGHTS -> when (type) {
                MessageType.SPOTLIGHTS_RANK_CHANGED.apiValue -> TmgSpotlightRankChangedMessage::class.java
                MessageType.SPOTLIGHTS_SCORE_INCREASED.apiValue -> TmgSpotlightScoreIncreasedMessage::class.java
                else -> null
            }
            ApplicationType.SUBSCRIPTIONS -> when (type) {
                MessageType.SUBSCRIPTIONS_STREAMER_SETTINGS_CHANGED.apiValue -> TmgSubsCurrentUserSettingsChanged::class.java
                MessageType.SUBSCRIPTIONS_STREAMER_ABOUT_CHANGED.apiValue -> TmgSubsOtherUserSettingsChanged::class.java
                else -> null
            }
            // Only the gift type is picked out; any other or missing type is read as video call
            // data.
            ApplicationType.VIDEO_CALL ->
                if (type == MessageType.VIDEO_CALL_GIFT.apiValue) TmgVideoCallGiftMessage::class.java else TmgVideoCallDataMessage::class.java
            // The applications from here on map by application alone; their type is not read.
            ApplicationType.GOALS -> TmgGoalUpdateMessage::class.java
            ApplicationType.POLLS -> TmgPollUpdateMessage::class.java
            ApplicationType.CONTESTS -> TmgUserContestChangedMessage::class.java
            ApplicationType.GUEST -> TmgGuestSettingsChangedMessage::class.java
            ApplicationType.INBOX -> TmgRealtimeSharedChatMessage::class.java
            ApplicationType.PROMOTIONS -> TmgPromotionsLiveBonusMessage::class.java
            ApplicationType.SPECIAL_OFFER -> TmgSpecialOfferMessage::class.java
            else -> null
        }
    }
}
