package internal.sns.core.data.tmg;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.di.TmgDataComponent;

/**
 * Hands the repositories the Tmg data layer serves to a data component builder. A repository
 * that an earlier binder set too (settings) is replaced by the Tmg one.
 */
public final class TmgComponentBinder {

    private TmgComponentBinder() {
    }

    public static SnsDataComponent.Builder bind(SnsDataComponent.Builder builder, TmgDataComponent tmg) {
        return builder
                .announcements(tmg.announcementRepo())
                .battles(tmg.battlesRepo())
                .challenges(tmg.challengesRepository())
                .claimCode(tmg.claimCodeRepository())
                .config(tmg.configRepo())
                .connect(tmg.connectRepository())
                .contest(tmg.contestRepo())
                .events(tmg.eventsRepo())
                .gifts(tmg.giftsRepo())
                .goals(tmg.goalsRepository())
                .inventory(tmg.inventoryRepository())
                .levels(tmg.levelRepository())
                .media(tmg.mediaRepository())
                .metadata(tmg.metadataRepository())
                .moments(tmg.momentsRepository())
                .nextDate(tmg.nextDateRepository())
                .nextGuest(tmg.nextGuestRepository())
                .payments(tmg.paymentsRepository())
                .polls(tmg.pollsRepository())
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
                .streamerBonus(tmg.streamerBonusRepository())
                .subscriptions(tmg.subscriptionsRepository())
                .videoCall(tmg.videoCallRepo());
    }
}
