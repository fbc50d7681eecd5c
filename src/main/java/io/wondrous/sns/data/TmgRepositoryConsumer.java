/*
 * An RxJava Consumer that hands each emitted value, with a stored Kotlin Function1, to one static
 * helper chosen by the caseIndex fixed at construction. The helpers are spread across many
 * repositories, including contests, profile, promotion, battles, leaderboards, media, metadata,
 * payments, polls, reward, spotlights, subscriptions and video call. accept returns nothing, so
 * any effect comes from the chosen helper. There are 29 numbered cases plus a default.
 */
package io.wondrous.sns.data;

import kotlin.jvm.functions.Function1;

public final class TmgRepositoryConsumer implements io.reactivex.functions.Consumer {
    /**
     * Fixed per instance; 0 to 28 map to numbered cases, and any other value, including negatives,
     * runs the video-call reject helper in the default branch.
     */
    public final int caseIndex;
    /**
     * Forwarded unchanged as the second argument of the selected helper; accept never calls it
     * itself.
     */
    public final Function1 function;

    public TmgRepositoryConsumer(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.caseIndex;
        Function1 function1 = this.function;
        // Each case returns right after its call, so exactly one helper runs per accepted value;
        // the index order is relied on by whoever builds these consumers, so reordering cases
        // changes behaviour.
        switch (i) {
            case 0:
                // Cases 0 to 3 target helpers on classes whose names contain $, referenced
                // directly by their full names.
                TmgContestsRepository$getContests$1.a(obj, function1);
                return;
            case 1:
                TmgProfileRepository$updateProfile$1.a(obj, function1);
                return;
            case 2:
                TmgPromotionRepository$getPromotionInfo$api$3.applyPromotionApiConsumer(obj, function1);
                return;
            case 3:
                TmgPromotionRepository$processPromotion$3.applyJoinPromotionConsumer(obj, function1);
                return;
            case 4:
                TmgAnnouncementRepository.d(obj, function1);
                return;
            case 5:
                TmgBattlesRepository.b(obj, function1);
                return;
            case 6:
                TmgBattlesRepository.u(obj, function1);
                return;
            case 7:
                TmgBattlesRepository.g(obj, function1);
                return;
            case 8:
                TmgBattlesRepository.C(obj, function1);
                return;
            case 9:
                TmgContestsRepository.c(obj, function1);
                return;
            case 10:
                TmgLeaderboardsRepository.consumeLeaderboardRecord(obj, function1);
                return;
            case 11:
                TmgLeaderboardsRepository.consumeAllTimeLeaderboardSave(obj, function1);
                return;
            case 12:
                TmgLeaderboardsRepository.consumeAllTimeLeaderboard(obj, function1);
                return;
            case 13:
                TmgMediaRepository.acceptUploadResult(obj, function1);
                return;
            case 14:
                TmgMediaRepository.acceptUploadByPartsResult(obj, function1);
                return;
            case 15:
                TmgMetadataRepository.consumeStreamerProfile(obj, function1);
                return;
            case 16:
                TmgMetadataRepository.consumeGeneralMessage(obj, function1);
                return;
            case 17:
                TmgMetadataRepository.consumePrivateMetadata(obj, function1);
                return;
            case 18:
                TmgPaymentsRepository.a(obj, function1);
                return;
            case 19:
                TmgPaymentsRepository.i(obj, function1);
                return;
            case 20:
                TmgPollsRepository.e(obj, function1);
                return;
            case 21:
                TmgProfileRepository.l(obj, function1);
                return;
            case 22:
                TmgProfileRepository.q(obj, function1);
                return;
            case 23:
                TmgProfileRepository.a(obj, function1);
                return;
            case 24:
                TmgRewardRepository.f(obj, function1);
                return;
            case 25:
                TmgSpotlightsRepository.acceptValue(obj, function1);
                return;
            case 26:
                TmgSubscriptionsRepository.k(obj, function1);
                return;
            case 27:
                TmgSubscriptionsRepository.l(obj, function1);
                return;
            case 28:
                TmgVideoCallRepository.consumeCacheUpdateVoid(obj, function1);
                return;
            // Fallback for every index outside 0 to 28.
            default:
                TmgVideoCallRepository.consumeRejectCall(obj, function1);
                return;
        }
    }
}
