/*
 * Acts as either an RxJava mapper or an RxJava filter, with id selecting the target separately for
 * each role. apply has 30 targets, ids 0 to 28 plus a default, and test has 10, ids 0 to 8 plus a
 * default, so the same id reaches unrelated helpers in the two methods. Both paths pass the value
 * and the stored Kotlin function unchanged and return the helper's result. Because both fields are
 * final, an instance keeps one mapping target and one predicate target for its whole life.
 */
package io.wondrous.sns.data;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

/**
 * Mapper and filter that forward each value and its function to the lambda body selected by {@link #id}.
 */
public final class TmgPredicateFunction implements Function, Predicate {

    /**
     * Shared by both methods: for example, id 3 maps through
     * TmgContestsRepository$getUserContests$1.mapUserContests but filters through
     * TmgPollsRepository.testPollError.
     */
    public final int id;
    /**
     * Passed as the second argument to every helper in both methods; never invoked here.
     */
    public final Function1 function;

    public TmgPredicateFunction(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    /**
     * Mapping role: ids 0 to 21 target nested classes whose names carry $ segments, 22 targets
     * GiftsRepository, and 23 onward target TmgBattlesRepository.
     */
    @Override
    public Object apply(Object arg) {

        switch (id) {

            case 0: {

                return TmgBattlesRepository$addMilestoneSceneIfNeeded$1.mapScenes(
                    arg,
                    function);

            }

            case 1: {

                return TmgBattlesRepository$addStreakBusterSceneIfNeeded$1.mapScenes(
                    arg,
                    function);

            }

            case 2: {

                return TmgBattlesRepository$getBattleEndAnimationScenes$1.mapScenes(
                    arg,
                    function);

            }

            case 3: {

                return TmgContestsRepository$getUserContests$1.mapUserContests(
                    arg,
                    function);

            }

            case 4: {

                return TmgGoalsRepository$flatMapGoalsRealtime$4.mapToGoalUpdate(
                    arg,
                    function);

            }

            case 5: {

                return TmgMetadataRepository$getBroadcastMetadata$2.mapResponseToSource(
                    arg,
                    function);

            }

            // Ids 5 and 6 call two different helpers on the same class, so only the id tells them
            // apart.
            case 6: {

                return TmgMetadataRepository$getBroadcastMetadata$2.mapResponseToCompletable(
                    arg,
                    function);

            }

            case 7: {

                return TmgMetadataRepository$getBroadcastMetadata$2$1.mapBroadcastFeature(
                    arg,
                    function);

            }

            case 8: {

                return TmgMetadataRepository$getBroadcastMetadata$2$2.mapBroadcastMetadataResponse(
                    arg,
                    function);

            }

            case 9: {

                return TmgMetadataRepository$getGuestDisplay$1.mapGuestDisplayValue(
                    arg,
                    function);

            }

            case 10: {

                return TmgMetadataRepository$getStreamerProfile$3.mapStreamerProfileResult(
                    arg,
                    function);

            }

            case 11: {

                return TmgMetadataRepository$streamerProfileUpdates$1.mapStreamerProfileValue(
                    arg,
                    function);

            }

            case 12: {

                return TmgPaymentsRepository$1.mapPayments(
                    arg,
                    function);

            }

            case 13: {

                return TmgPromotionRepository$flatMapPromotionsRealtime$4.applyRealtimeMessageLambdaMapper(
                    arg,
                    function);

            }

            case 14: {

                return TmgPromotionRepository$getPromotionInfo$api$3.applyPromotionApiMapper(
                    arg,
                    function);

            }

            case 15: {

                return TmgPromotionRepository$getPromotionInfo$api$3.applyPromotionApiSingleMapper(
                    arg,
                    function);

            }

            case 16: {

                return TmgPromotionRepository$processPromotion$3.applyJoinPromotionMapper(
                    arg,
                    function);

            }

            case 17: {

                return TmgRelationsRepository$getBlockedUsersPage$1.mapBlockedUsersPage(
                    arg,
                    function);

            }

            case 18: {

                return TmgSubscriptionsRepository$createSubscriptionsSource$sourceOfTruth$1.mapSourceOfTruth(
                    arg,
                    function);

            }

            case 19: {

                return TmgSubscriptionsRepository$premiumSubscriptions$2.mapPremiumSubscriptions(
                    arg,
                    function);

            }

            case 20: {

                return TmgSubscriptionsRepository$streamerSubscriptions$2.mapStreamerSubscriptions(
                    arg,
                    function);

            }

            case 21: {

                return TmgSubscriptionsRepository$subscriptions$4.mapSubscriptions(
                    arg,
                    function);

            }

            case 22: {

                return GiftsRepository.mapGiftsResponse(
                    arg,
                    function);

            }

            case 23: {

                return TmgBattlesRepository.takeChallengeActionMapper(
                    arg,
                    function);

            }

            case 24: {

                return TmgBattlesRepository.trendingTagsMapper(
                    arg,
                    function);

            }

            case 25: {

                return TmgBattlesRepository.trendingTagsListMapper(
                    arg,
                    function);

            }

            case 26: {

                return TmgBattlesRepository.opponentsListMapper(
                    arg,
                    function);

            }

            case 27: {

                return TmgBattlesRepository.opponentsMapper(
                    arg,
                    function);

            }

            case 28: {

                return TmgBattlesRepository.skipBattleResponseMapper(
                    arg,
                    function);

            }

            // Any id above 28 or below 0 maps through skipBattleMapper.
            default: {

                return TmgBattlesRepository.skipBattleMapper(
                    arg,
                    function);

            }

        }

    }

    /**
     * Filter role: the boolean comes straight from the chosen helper, so the helper alone decides
     * whether a value passes.
     */
    @Override
    public boolean test(Object arg) {

        // Only ids 0 to 8 have their own predicates; an instance built with, say, id 20 runs
        // testSubscriptionList when used as a filter.
        switch (id) {

            case 0: {

                return TmgGoalsRepository.testRealtimeEvent(
                    arg,
                    function);

            }

            case 1: {

                return TmgPaymentsRepository.testPaymentError(
                    arg,
                    function);

            }

            case 2: {

                return TmgPaymentsRepository.testPaymentKey(
                    arg,
                    function);

            }

            case 3: {

                return TmgPollsRepository.testPollError(
                    arg,
                    function);

            }

            case 4: {

                return TmgPromotionRepository.applyPromotionInfoPredicate(
                    arg,
                    function);

            }

            case 5: {

                return TmgPromotionRepository.applyPromotionInfoFilter(
                    arg,
                    function);

            }

            case 6: {

                return TmgPromotionRepository.applyProcessPromotionFilter(
                    arg,
                    function);

            }

            case 7: {

                return TmgPromotionRepository.applyRealtimeMessageFilter(
                    arg,
                    function);

            }

            case 8: {

                return TmgSubscriptionsRepository.testFetchData(
                    arg,
                    function);

            }

            // Every id other than 0 to 8, negatives included, ends here.
            default: {

                return TmgSubscriptionsRepository.testSubscriptionList(
                    arg,
                    function);

            }

        }

    }

}
