package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreakDefinitionsResponse
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamer
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamerInfo
import io.wondrous.sns.api.tmg.battles.model.TmgBattler
import io.wondrous.sns.api.tmg.battles.model.TmgSnsBattle
import io.wondrous.sns.api.tmg.battles.response.TmgBattleSkipResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattlesSearchResponse
import io.wondrous.sns.api.tmg.challenges.catalog.TmgChallenge
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeResponse
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem
import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize
import io.wondrous.sns.data.battles.TmgBattleVote
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.realtime.ChallengeCompletedMessage
import io.wondrous.sns.data.challenges.realtime.ChallengesProgressChangedMessage
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.config.internal.TmgBattlesConfig
import io.wondrous.sns.data.config.internal.TmgChallengesConfig
import io.wondrous.sns.data.config.internal.TmgClientEventsConfig
import io.wondrous.sns.data.config.internal.TmgConsumablesConfig
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.messages.TmgBattleBroadcastMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessage
import io.wondrous.sns.data.messages.TmgBattleEndMessage
import io.wondrous.sns.data.messages.TmgBattleStartMessage
import io.wondrous.sns.data.messages.TmgBattleStatusMessage
import io.wondrous.sns.data.messages.TmgBattleTopFansListMessage
import io.wondrous.sns.data.messages.TmgBattleVoteMessage
import io.wondrous.sns.data.messages.TmgBattlesRematchMessage
import io.wondrous.sns.data.messages.TmgChallengeCompletedMessage
import io.wondrous.sns.data.messages.TmgChallengesProgressChangedMessage
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.battles.BattleCreatedMessage
import io.wondrous.sns.data.model.battles.BattleEndMessage
import io.wondrous.sns.data.model.battles.BattleEndReason
import io.wondrous.sns.data.model.battles.BattleRematchMessage
import io.wondrous.sns.data.model.battles.BattleRematchStatus
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.data.model.battles.BattleStartMessage
import io.wondrous.sns.data.model.battles.BattleState
import io.wondrous.sns.data.model.battles.BattleStatusMessage
import io.wondrous.sns.data.model.battles.BattleStatusMeta
import io.wondrous.sns.data.model.battles.BattleStreakDefinition
import io.wondrous.sns.data.model.battles.BattleStreamer
import io.wondrous.sns.data.model.battles.BattleStreamerInfo
import io.wondrous.sns.data.model.battles.BattleVote
import io.wondrous.sns.data.model.battles.BattleVoteMessage
import io.wondrous.sns.data.model.battles.Battler
import io.wondrous.sns.data.model.battles.BattlesBroadcastMessage
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.battles.SnsBattleTopFansListMessage
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.claimcode.ClaimCodeAward
import io.wondrous.sns.data.model.claimcode.ClaimCodeInfo
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.economy.ProductUrl
import javax.inject.Inject
import javax.inject.Singleton
import tags.TagResolver
import util.NumberUtils
import util.StringUtils

/**
 * Holds no state besides the DPI resolver, so one shared instance can serve every caller.
 */
@Singleton
class TmgConverter
@Inject constructor(
    private val tmgDpiResolver: TmgDpiResolver
) {

    // meanDeltaInSeconds is added to each server epoch-seconds value to move it onto the device
    // clock. For example, a server time of 1000 with a delta of -3 becomes 997.
    fun convertBattle(tmgBattle: TmgSnsBattle, tag: SnsTag, meanDeltaInSeconds: Long): SnsBattle {
        val streamers = convertBattleStreamers(tmgBattle.streamers)
        // Server times are shifted by the mean delta between server and device clocks
        val roundStartTime =
            if (tmgBattle.roundStartTime == null) 0L else tmgBattle.roundStartTime!! + meanDeltaInSeconds
        // A missing time becomes 0 and is not shifted, so 0 still means "no time" rather than the
        // delta itself.
        val roundEndTime =
            if (tmgBattle.roundEndTime == null) 0L else tmgBattle.roundEndTime!! + meanDeltaInSeconds
        return SnsBattle(
            tmgBattle.battleId,
            tag,
            BattleState.from(tmgBattle.state),
            tmgBattle.roundDurationSeconds,
            tmgBattle.timeRemainingPillDurationSeconds,
            tmgBattle.cooldownSeconds,
            roundStartTime,
            roundEndTime,
            streamers,
            tmgBattle.streak.convertToSns()
        )
    }

    fun convertBattleBroadcastMessage(
        message: TmgBattleBroadcastMessage,
        meanDeltaInSeconds: Long
    ): BattlesBroadcastMessage {
        // A null round or battle end time becomes 0 without the delta. The round start time is not
        // nullable, so it is always shifted.
        val roundEndTime = message.roundEndTimeEpochInSeconds?.let { it + meanDeltaInSeconds } ?: 0L
        val battleEndTime = message.battleEndTimeEpochInSeconds?.let { it + meanDeltaInSeconds } ?: 0L
        return BattlesBroadcastMessage(
            message.battleId,
            convertBattleStreamerInfo(message.streamIds),
            message.roundStartTimeEpochInSeconds + meanDeltaInSeconds,
            roundEndTime,
            battleEndTime,
            message.isRematch
        )
    }

    fun convertBattleCreatedMessage(message: TmgBattleCreatedMessage, tag: SnsTag): BattleCreatedMessage =
        BattleCreatedMessage(convertBattle(message, tag), message.incompatibleAction)

    fun convertBattleEndMessage(message: TmgBattleEndMessage): BattleEndMessage =
        BattleEndMessage(message.battleId, BattleEndReason.from(message.reason))

    fun convertBattleRematch(rematch: TmgBattlesRematchMessage): BattleRematchMessage =
        BattleRematchMessage(BattleRematchStatus.from(rematch.status))

    fun convertBattleSearchResponseToCollection(
        response: TmgBattlesSearchResponse,
        tagResolver: TagResolver
    ): CursorPage<SnsBattle> {
        // The cursor is only handed on while more results exist
        val nextCursor = response.metadata.takeIf { it.hasMore }?.nextCursor
        // Search results carry no timing or streak data. Every battle is marked ACTIVE, and the
        // remaining fields keep their constructor defaults.
        return CursorPage(
            response.battles.map {
                SnsBattle(
                    streamers = convertBattleStreamers(it.streamers),
                    battleId = it.battleId,
                    tag = tagResolver.from(it.tag),
                    state = BattleState.ACTIVE
                )
            },
            nextCursor
        )
    }

    fun convertBattleSkip(response: TmgBattleSkipResponse): BattleSkipResponse {
        // The match is exact and case-sensitive. A null reason or any other string falls back to
        // UNDEFINED instead of failing.
        val reason = when (response.unlimitedSkipsReason) {
            "topGifter" -> BattleSkipResponse.UnlimitedSkipsReason.TOP_GIFTER
            "topStreamer" -> BattleSkipResponse.UnlimitedSkipsReason.TOP_STREAMER
            else -> BattleSkipResponse.UnlimitedSkipsReason.UNDEFINED
        }
        return BattleSkipResponse(response.numSkips, response.maxSkips, response.unlimitedSkipsEnabled, reason)
    }

    // The round end time is shifted by the same clock delta as the other battle messages.
    fun convertBattleStartMessage(message: TmgBattleStartMessage, meanDeltaInSeconds: Long): BattleStartMessage =
        BattleStartMessage(message.roundEndTime + meanDeltaInSeconds)

    // Expects at least two streamers. Only the first two become the meta's battlers, and fewer
    // than two throws IndexOutOfBoundsException.
    fun convertBattleStatusMessage(message: TmgBattleStatusMessage, meanDeltaInSeconds: Long): BattleStatusMessage {
        val battlers = convertBattlers(message.streamers)
        val meta = BattleStatusMeta(
            message.tag,
            message.battleId,
            message.timeRemaining,
            message.battleEndTime + meanDeltaInSeconds,
            battlers[0],
            battlers[1],
            message.disqualifiedUserId,
            message.streak.convertToSns(),
            message.snipe.convertToSns()
        )
        // A null winnerId means the status is reported as a tie.
        return message.winnerId?.let { BattleStatusMessage.Winner(it, meta) } ?: BattleStatusMessage.Tie(meta)
    }

    fun convertBattleStreamerInfo(streamers: List<TmgBattleStreamerInfo>): List<BattleStreamerInfo> =
        streamers.map {
            // Long.toInt keeps only the low 32 bits, so an id outside the Int range wraps instead
            // of failing.
            val battleStreamClientId = NumberUtils.parseLong(it.battleStreamClientId).toInt()
            val originalStreamClientId = NumberUtils.parseLong(it.originalStreamClientId).toInt()
            BattleStreamerInfo(it.userId, battleStreamClientId, originalStreamClientId, it.lifetimeDiamondsEarned)
        }

    // A null or empty streamClientId becomes null. A non-numeric value makes toLong throw
    // NumberFormatException, and an out-of-range value wraps in toInt. A null subscribable is
    // treated as false.
    fun convertBattleStreamers(streamers: List<TmgBattleStreamer>): List<BattleStreamer> =
        streamers.map { streamer ->
            val streamClientId =
                if (StringUtils.isEmpty(streamer.streamClientId)) null else streamer.streamClientId!!.toLong().toInt()
            val topFans = if (streamer.topFans == null) {
                emptyList()
            } else {
                // Top fans are ordered by amount with the highest first. sortedByDescending is
                // stable, so fans with equal amounts keep their server order.
                requireNotNull(streamer.topFans).map { convertTopFan(it) }.sortedByDescending { it.amount }
            }
            // A null attacks list becomes empty, so BattleStreamer never receives null lists.
            val attacks = if (streamer.attacks == null) {
                emptyList()
            } else {
                requireNotNull(streamer.attacks).map { convertBattlesAttack(it) }
            }
            BattleStreamer(
                streamer.broadcastId,
                streamer.userId,
                streamClientId,
                streamer.winsCount,
                streamer.lifetimeDiamondsEarned,
                streamer.votes,
                convertProfile(streamer.profile),
                topFans,
                attacks,
                streamer.subscribable ?: false
            )
        }

    fun convertBattleVote(vote: TmgBattleVote): BattleVote = BattleVote(vote.productId, vote.value)

    fun convertBattleVoteMessage(message: TmgBattleVoteMessage): BattleVoteMessage =
        BattleVoteMessage(
            message.userId,
            message.voterId,
            convertBattleVote(message.vote),
            message.winningId,
            convertVoteTotals(message.voteTotals)
        )

    fun convertBattlers(streamers: List<TmgBattler>): List<Battler> =
        streamers.map {
            // Unlike convertBattleStreamers, a non-numeric client id becomes null here instead of
            // throwing.
            Battler(it.broadcastId, it.userId, it.streamClientId?.toLongOrNull()?.toInt(), it.votes)
        }

    fun convertBattlesConfig(config: ConfigContainer): BattlesConfig = TmgBattlesConfig(config)

    fun convertBattlesStreakDefinitions(response: TmgBattleStreakDefinitionsResponse): List<BattleStreakDefinition> =
        response.milestones.map { it.convertToSns() }

    // Top fans are kept in server order here. They are not sorted by amount the way
    // convertBattleStreamers sorts them.
    fun convertBattlesTopFanList(
        topFansList: TmgBattleTopFansListMessage
    ): SnsBattleTopFansListMessage = with(topFansList) { SnsBattleTopFansListMessage(battleId, broadcastId, topFans.map(::convertTopFan)) }

    // baseUrl may be null and is handed unchanged to each challenge's conversion.
    fun convertChallengesCatalog(catalog: List<TmgChallenge>, baseUrl: String?): List<Challenge> =
        catalog.map { it.toChallenge(baseUrl) }

    fun convertChallengesConfig(config: ConfigContainer): ChallengesConfig = TmgChallengesConfig(config)

    // Only the two challenge message types are mapped. Any other message becomes an UnknownMessage
    // that keeps its application, type and incompatibleAction, so callers can still act on it.
    fun convertChallengesRealtimeMessage(message: RealtimeMessage): RealtimeMessage =
        when (message) {
            is TmgChallengesProgressChangedMessage -> ChallengesProgressChangedMessage(
                message.challengeId,
                message.previousAmount,
                message.currentAmount
            )
            is TmgChallengeCompletedMessage -> ChallengeCompletedMessage(message.challengeId)
            else -> UnknownMessage(
                "Unexpected Challenges message: ${message.type}",
                message.application,
                message.type,
                message.incompatibleAction
            )
        }

    /** converts TmgClaimCodeResponse to ClaimCodeInfo */
    fun convertClaimCode(claimCodeResponse: TmgClaimCodeResponse, baseUrl: String?): ClaimCodeInfo =
        ClaimCodeInfo(
            awards = claimCodeResponse.products.map { product ->
                ClaimCodeAward(
                    name = product.name,
                    amount = product.award.price,
                    currency = product.award.currency,
                    url = concatBaseUrl(baseUrl, "${tmgDpiResolver.getDpi()}/${product.details.image}")
                )
            },
            balance = convertCurrencies(claimCodeResponse.balances)
        )

    fun convertClientEventsConfig(config: ConfigContainer): ClientEventsConfig = TmgClientEventsConfig(config)

    // Items with a product type other than boost, spotlight or template map to null and are
    // dropped. Products whose category resolves to NOT_DEFINED are removed as well, so the result
    // can be shorter than items.
    fun convertConsumables(
        items: List<ConsumablesResponseItem>,
        productUrl: ProductUrl,
        canDevicePlayHiFi: Boolean
    ): List<ConsumablesProduct> =
        items.map { item ->
            when (item) {
                is ConsumablesResponseItem.Item -> {
                    when (item.productType) {
                        "boost" -> {
                            item.toConsumablesBoost(productUrl)
                        }
                        "spotlight" -> {
                            item.toConsumablesSpotlight(productUrl)
                        }
                        "template" -> {
                            item.toConsumablesKey(productUrl)
                        }
                        else -> null
                    }
                }
                is ConsumablesResponseItem.MysteryBox -> {
                    // Only mystery boxes take canDevicePlayHiFi into account.
                    item.toConsumablesMysteryBox(productUrl, canDevicePlayHiFi)
                }
            }
        }.filterNotNull().filter { it.categoryType != ConsumablesProductCategoryType.NOT_DEFINED }

    fun convertConsumablesConfig(
        config: ConfigContainer,
        productImageSize: TmgProductImageSize
    ): ConsumablesConfig = TmgConsumablesConfig(config, productImageSize)
}
