package io.wondrous.sns.live.di

import com.meetme.broadcast.data.tokens.ChannelTokenManager
import io.wondrous.sns.data.di.DaggerSnsDataComponent
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.data.di.TmgDataComponent
import io.wondrous.sns.data.parse.di.ParseDataComponent
import sns.tags.data.SnsTagsDataSource
import sns.tags.data.TagsSource

/**
 * Builds the data component from the Parse and TMG data components: each repository from the one
 * that serves it (Parse: bouncer, broadcast, chat, follow, leaderboard and its profile; TMG: the
 * rest), with the tag data sources and the channel token manager.
 */
object LazySnsDataComponentFactory {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var parse: ParseDataComponent? = null
        private var tmg: TmgDataComponent? = null
        private var tagsDataSource: Map<TagsSource, SnsTagsDataSource>? = null
        private var tokenManager: ChannelTokenManager? = null

        fun parse(parse: ParseDataComponent) = apply { this.parse = parse }

        fun tmg(tmg: TmgDataComponent) = apply { this.tmg = tmg }

        fun tagsDataSource(tagsDataSource: Map<TagsSource, SnsTagsDataSource>) = apply { this.tagsDataSource = tagsDataSource }

        fun tokenManager(tokenManager: ChannelTokenManager) = apply { this.tokenManager = tokenManager }

        fun build(): SnsDataComponent {
            val parse = requireNotNull(parse) { "parse component not set" }
            val tmg = requireNotNull(tmg) { "tmg component not set" }
            return DaggerSnsDataComponent.newBuilder()
                .announcements(tmg.announcementRepo())
                .battles(tmg.battlesRepo())
                .bouncer(parse.bouncerRepo())
                .broadcast(parse.broadcastRepo())
                .challenges(tmg.challengesRepository())
                .chat(parse.chatRepo())
                .claimCode(tmg.claimCodeRepository())
                .config(tmg.configRepo())
                .connect(tmg.connectRepository())
                .contest(tmg.contestRepo())
                .events(tmg.eventsRepo())
                .follow(parse.followRepo())
                .gifts(tmg.giftsRepo())
                .goals(tmg.goalsRepository())
                .inventory(tmg.inventoryRepository())
                .leaderboard(parse.leaderboardRepo())
                .levels(tmg.levelRepository())
                .media(tmg.mediaRepository())
                .metadata(tmg.metadataRepository())
                .moments(tmg.momentsRepository())
                .nextDate(tmg.nextDateRepository())
                .nextGuest(tmg.nextGuestRepository())
                .payments(tmg.paymentsRepository())
                .polls(tmg.pollsRepository())
                .profile(parse.parseProfileRepo())
                .profile(tmg.profileRepo())
                .promotion(tmg.promotionRepository())
                .purchaseInfos(tmg.purchaseInfoRepo())
                .pushNotificationsRepository(tmg.pushNotificationsRepository())
                .relations(tmg.relationsRepo())
                .rewards(tmg.rewardRepository())
                .scheduledShows(tmg.scheduledShowsRepository())
                .search(tmg.searchRepository())
                .settings(tmg.settingsRepository())
                .sharedChat(tmg.sharedChatRepository())
                .shoutouts(tmg.shoutoutsRepo())
                .snsEconomy(tmg.snsEconomy())
                .snsLeaderboards(tmg.snsLeaderboardsRepo())
                .spotlightsRepository(tmg.spotlightsRepository())
                .streamHistory(tmg.streamHistoryRepository())
                .subscriptions(tmg.subscriptionsRepository())
                .streamerBonus(tmg.streamerBonusRepository())
                .tagsDataSource(tagsDataSource ?: emptyMap())
                .tokenManager(tokenManager)
                .video(tmg.videoRepo())
                .videoCall(tmg.videoCallRepo())
                .videoGuest(tmg.videoGuestRepo())
                .build()
        }
    }
}
