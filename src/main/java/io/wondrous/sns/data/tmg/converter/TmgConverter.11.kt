package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.battles.response.TagsResponse
import io.wondrous.sns.api.tmg.economy.model.TmgPollVoteProduct
import io.wondrous.sns.api.tmg.goals.response.TmgGoalsResponse
import io.wondrous.sns.api.tmg.polls.model.TmgOption
import io.wondrous.sns.api.tmg.profile.model.TmgCounters
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.profile.response.TmgBatchProfile
import io.wondrous.sns.api.tmg.relations.model.TmgBlockedUserData
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShowsUserInfo
import io.wondrous.sns.api.tmg.sharedchat.model.TmgGiftSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgImageLikeSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgPhotoSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedMessageType
import io.wondrous.sns.api.tmg.sharedchat.model.TmgStickerSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTextSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUnknownSharedChatBody
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutConfigResponse
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutSendResponse
import io.wondrous.sns.api.tmg.spotlight.model.TmgSpotlightsDetailsResponse
import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriberPublic
import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriptionPublic
import io.wondrous.sns.api.tmg.subscriptions.response.TmgSubsSubscribersResponse
import io.wondrous.sns.data.api.converter.CommonConverter
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.config.StreamerInterfaceConfig
import io.wondrous.sns.data.config.TiktokConfig
import io.wondrous.sns.data.config.internal.TmgSocialsConfig
import io.wondrous.sns.data.config.internal.TmgStreamerInterfaceConfig
import io.wondrous.sns.data.config.internal.TmgTiktokConfig
import io.wondrous.sns.data.messages.TmgRealtimeSharedChatMessage
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.data.model.SharedChatNetwork
import io.wondrous.sns.data.model.Shoutout
import io.wondrous.sns.data.model.ShoutoutConfig
import io.wondrous.sns.data.model.SnsBlockType
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.data.model.SnsCounters
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.data.model.polls.PollVoteProduct
import io.wondrous.sns.data.model.scheduledshows.ScheduledShowsUserInfo
import io.wondrous.sns.data.model.sharedchat.GiftSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.ImageLikeSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.PhotoSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.SharedChatMessage
import io.wondrous.sns.data.model.sharedchat.StickerSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.TextSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.UnsupportedSharedChatMessage
import io.wondrous.sns.data.model.spotlight.SpotlightsDetails
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import sns.data.db.sharedchat.TmgDbSharedChatMessage
import sns.data.db.sharedchat.TmgSharedChatConversation
import sns.live.subs.data.SnsSubscription
import sns.live.subs.data.SubscriberBadgeUrl
import sns.live.subs.data.SubscriberPrivateUser
import sns.live.subs.data.SubscribersPage

// Converts TMG API models (shared chat, shoutouts, subscriptions, spotlights, profiles,
// tags, polls and locations) into app models.
@Singleton
class TmgConverter {

    fun convertScheduledShowsUserInfo(tmgUserInfo: TmgScheduledShowsUserInfo) = ScheduledShowsUserInfo(
            tmgUserInfo.dailyLimit,
            tmgUserInfo.weeklyLimit,
            tmgUserInfo.weeklyScheduledShowsCount
    )

    /**
     * The first profile image's square version is used, or null when there are no images. A
     * bouncer profile marks the block as done by that bouncer, and its absence marks it as a self
     * block.
     */
    fun convertSnsBlockedUser(profile: ProfileResponse, blockedUserData: TmgBlockedUserData, bouncerProfile: ProfileResponse?): SnsBlockedUser {
        // blockedAt is passed to Date directly as milliseconds, while expiresAt is widened to Long
        // first. A null expiresAt stays null.
        return SnsBlockedUser(
                id = profile.userId,
                imagePath = profile.profileImages?.firstOrNull()?.square,
                displayableName = Profiles.formatFullName(profile.firstName, profile.lastName),
                blockedAt = Date(blockedUserData.blockedAt),
                blockType = bouncerProfile?.run { SnsBlockType.Bouncer(this.firstName, this.userId) } ?: SnsBlockType.Self,
                expiresAt = blockedUserData.expiresAt?.let { Date(it.toLong()) }
        )
    }

    /**
     * Missing counters become zeros, but battleWins is always kept because it comes from the
     * caller rather than from the counters.
     */
    fun convertSnsCounters(counters: TmgCounters?, battleWins: Int): SnsCounters =
            counters?.run {
                SnsCounters(
                        lifeTimeDiamonds = lifeTimeDiamonds,
                        weeklyDiamonds = weekDiamonds,
                        followersCount = totalFollowers,
                        battlesWon = battleWins
                )
            } ?: SnsCounters(0, 0, 0, battleWins)

    fun convertSnsSubscription(subscription: TmgSubscriptionPublic) = SnsSubscription(
            duration = subscription.duration
    )

    /**
     * Gender, photos, location and badges go through their own converters. The other fields are
     * copied as they are.
     */
    fun convertSnsUserDetails(profile: ProfileResponse): SnsUserDetails = Profile(
            id = profile.userId,
            network = profile.network,
            firstName = profile.firstName,
            lastName = profile.lastName,
            age = profile.age,
            gender = convertGender(profile.gender),
            photos = convertPhotos(profile.profileImages),
            location = convertLocation(profile.location),
            verificationBadges = convertVerificationBadges(profile.verificationBadges)
    )

    /**
     * The message type stored in the row selects how the body is parsed, and the parsed body's
     * class then picks the app message type.
     */
    fun convertSharedChatMessage(msg: TmgDbSharedChatMessage): SharedChatMessage {
        val body = convertJsonToSharedChatBody(TmgSharedMessageType.from(msg.type), msg.body)
        // An unknown type still yields a message, carrying the raw body as a string. Only a body
        // class not listed here throws IllegalArgumentException.
        return when (body) {
            is TmgTextSharedChatBody -> TextSharedChatMessage(
                    msg.id,
                    msg.senderId,
                    msg.conversationId,
                    msg.lastMessageTimeStamp,
                    body.text
            )
            is TmgPhotoSharedChatBody -> PhotoSharedChatMessage(
                    msg.id,
                    msg.senderId,
                    msg.conversationId,
                    msg.lastMessageTimeStamp,
                    body.photoUrl
            )
            is TmgImageLikeSharedChatBody -> ImageLikeSharedChatMessage(
                msg.id,
                msg.senderId,
                msg.conversationId,
                msg.lastMessageTimeStamp,
                body.text,
                body.url
            )
            is TmgGiftSharedChatBody -> GiftSharedChatMessage(
                    msg.id,
                    msg.senderId,
                    msg.conversationId,
                    msg.lastMessageTimeStamp,
                    body.giftId
            )
            is TmgStickerSharedChatBody -> StickerSharedChatMessage(
                    msg.id,
                    msg.senderId,
                    msg.conversationId,
                    msg.lastMessageTimeStamp,
                    body.stickerUrl
            )
            is TmgUnknownSharedChatBody -> UnsupportedSharedChatMessage(
                    msg.id,
                    msg.senderId,
                    msg.conversationId,
                    msg.lastMessageTimeStamp,
                    msg.body.toString()
            )
            else -> throw IllegalArgumentException("Unable to convert shared message type: TmgDbSharedChatMessage")
        }
    }

    /**
     * The API sends seconds but Date takes milliseconds, so 1_700 seconds becomes Date(1_700_000).
     * The body is stored as received, and later read back by convertSharedChatMessage using the
     * stored type.
     */
    fun convertSharedChatMessageForDatabase(msg: TmgSharedChatMessage, conversationId: String): TmgDbSharedChatMessage =
            TmgDbSharedChatMessage(
                    id = msg.id,
                    conversationId = conversationId,
                    senderId = msg.senderId,
                    type = msg.type.type,
                    lastMessageTimeStamp = Date(TimeUnit.SECONDS.toMillis(msg.timeStampInSeconds)),
                    body = msg.body
            )

    /**
     * Uses the same seconds-to-milliseconds conversion as for stored messages. The message count
     * and read flag come from the caller, not from the realtime payload.
     */
    fun convertSharedChatRealtime(
            realtimeMessage: TmgRealtimeSharedChatMessage,
            messageCount: Int,
            isRead: Boolean
    ): TmgSharedChatConversation =
            TmgSharedChatConversation(
                    realtimeMessage.conversationId,
                    realtimeMessage.sharedChatData.conversationName,
                    realtimeMessage.message.id,
                    Date(TimeUnit.SECONDS.toMillis(realtimeMessage.message.timeStampInSeconds)),
                    realtimeMessage.sharedChatData.isNewRequest,
                    isRead,
                    // a missing match time falls back to the epoch
                    Date(TimeUnit.SECONDS.toMillis(realtimeMessage.sharedChatData.matched ?: 0L)),
                    messageCount,
                    false
            )

    fun convertShoutout(response: ShoutoutSendResponse) = Shoutout(
            id = response.shoutoutId
    )

    fun convertShoutoutConfig(config: ShoutoutConfigResponse) = ShoutoutConfig(
            skuId = config.productId
    )

    /**
     * badgeType is null when the subscription has no badge. badgeURL is taken from the caller, not
     * from the subscriber.
     */
    fun convertSubscriberPublic(subscriber: TmgSubscriberPublic, badgeUrl: SubscriberBadgeUrl?) =
            SubscriberPrivateUser(
                    id = subscriber.userId,
                    subscription = convertSnsSubscription(subscriber.subscription),
                    badgeType = subscriber.subscription.badge?.type,
            badgeURL = badgeUrl
            )

    /**
     * Every subscriber on the page gets the same badge URL. The total and cursor are copied
     * unchanged for paging.
     */
    fun convertSubscribers(response: TmgSubsSubscribersResponse, badgeUrl: SubscriberBadgeUrl?) =
            SubscribersPage(
                    subscribers = response.items.map { convertSubscriber(it, badgeUrl) },
                    total = response.total,
                    nextCursor = response.nextCursor
            )

    fun convertSocialsConfig(config: ConfigContainer): SocialsConfig = TmgSocialsConfig(config)

    /**
     * Each spotlight item is resolved against assetsBaseUrl. The items are then paged with the
     * response's nextCursor.
     */
    fun convertSpotlightsDetails(details: TmgSpotlightsDetailsResponse, assetsBaseUrl: String?) =
            SpotlightsDetails(
                    rank = details.rank,
                    pointsTilNextRank = details.pointsTilNextRank,
                    pointsTilFirstRank = details.pointsTilFirstRank,
                    score = details.score,
                    items = CursorPage(details.items.map { convertSpotlightDetailsItem(it, assetsBaseUrl) }, details.nextCursor)
            )

    fun convertStreamerInterfaceConfig(config: ConfigContainer): StreamerInterfaceConfig = TmgStreamerInterfaceConfig(config)

    // Tags without allowed features are skipped
    fun convertTagsResponse(tagsResponse: TagsResponse): List<SnsTag> = tagsResponse.tags.mapNotNull { tag ->
        tag.allowedFeatures?.let { allowedFeatures ->
            SnsTag(
                    name = tag.name,
                    displayName = tag.displayName,
                    score = tag.score,
                    isSuggested = tag.suggested,
                    isAuthorized = tag.authorized,
                    allowedFeatures = allowedFeatures
            )
        }
    }

    fun convertTiktokConfig(config: ConfigContainer): TiktokConfig = TmgTiktokConfig(config)

    /**
     * Only entries with HTTP status 200 are converted. Others are dropped without error, so the
     * result can be shorter than the input while keeping input order.
     */
    fun convertTmgBatchProfiles(batchProfiles: List<TmgBatchProfile>): List<Profile> {
        val profiles = mutableListOf<Profile>()
        batchProfiles.forEach { (statusCode, response) ->
            if (statusCode == 200) {
                profiles.add(convertProfileResponse(response))
            }

        }
        return profiles
    }

    /**
     * Unlike convertTmgBatchProfiles, this converts every entry whatever its status code, so the
     * output has one profile per input entry.
     */
    fun convertTmgBatchProfilesIncludeDeleted(batchProfiles: List<TmgBatchProfile>): List<Profile> =
            batchProfiles.map { convertProfileResponse(it.body) }

    /**
     * The raw goal target is converted separately, while id, title and amountReached are copied.
     */
    fun convertTmgGoalsResponse(response: TmgGoalsResponse) = Goal(
            id = response.id,
            title = response.title,
            target = convertTmgGoal(response.goal),
            amountReached = response.amountReached
    )

    /**
     * Both null and SnsLocation.NONE mean no location and map to null. Missing coordinates leave
     * lat and lng null while keeping country, state and city.
     */
    fun convertTmgLocation(location: SnsLocation?): TmgLocation? {
        if (location == null || location == SnsLocation.NONE) {
            return null
        }

        return TmgLocation(
                country = location.country,
                state = location.state,
                city = location.city,
                lat = location.coordinates?.latitude,
                lng = location.coordinates?.longitude
        )
    }

    fun convertTmgOptions(response: List<TmgOption>) = response.map {
        io.wondrous.sns.data.model.polls.Option(
                id = it.id,
                name = it.name,
                score = it.score
        )
    }

    /**
     * Returns null when either the purchase or the exchange currency is missing, so callers must
     * handle an unusable product. Prices are passed through unchecked.
     */
    fun convertTmgPollVoteProduct(response: TmgPollVoteProduct): PollVoteProduct? {
        return with(response) {
            val purchaseCurrency = purchase.currency
            val exchangeCurrency = exchange.currency
            if (purchaseCurrency == null || exchangeCurrency == null) {
                // Exits only the with block, making null the function's result.
                return@with null
            }
            PollVoteProduct(
                    productId = productId,
                    purchasePrice = purchase.price,
                    purchaseCurrency = purchaseCurrency,
                    exchangePrice = exchange.price,
                    exchangeCurrency = exchangeCurrency
            )
        }
    }

    fun convertSearchGender(apiValue: String?) = CommonConverter.searchGenderFromApi(apiValue)

    fun convertSearchGenderToApi(searchGender: SearchGender?) = CommonConverter.genderToApi(searchGender)


    /**
     * Takes the text before the first colon as the network name, so "abc:123" gives "abc". A value
     * with no colon gives a null name rather than the whole string.
     */
    fun convertSocialNetwork(network: String) = SharedChatNetwork(
            name = network.indexOf(':').takeIf { it != -1 }?.let { network.substring(0, it) }
    )
}
