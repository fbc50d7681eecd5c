/*
 * RxJava mapper that sends each value, with the stored Kotlin function, to one of 30 static
 * helpers picked by id and returns whatever that helper yields. Ids 0 to 13 go to
 * TmgBattlesRepository, 14 and 15 to TmgClaimCodeRepository, and 16 onward, including the default,
 * to TmgConfigRepository. Both fields are final, so an instance always applies the same helper.
 * The return type is Object and nothing here checks the result, so the caller receives whatever
 * the helper returns.
 */
package io.wondrous.sns.data;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Mapper that forwards each value and its function to the lambda body selected by {@link #id}.
 */
public final class TmgBattlesFunction implements Function {

    /**
     * Picks the helper: 0 to 28 map one to one onto the cases below, and any other value, for
     * instance 29 or -5, reaches processCurrentUser.
     */
    public final int id;
    /**
     * Kotlin function handed through as each helper's second argument; this class never calls it.
     */
    public final Function1 function;

    public TmgBattlesFunction(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object apply(Object arg) {

        // Each case returns directly, so only one helper runs per value; for example, id 3 yields
        // only addMilestoneFlatMap's result.
        switch (id) {

            case 0: {
                return TmgBattlesRepository.suggestedTagsFlatMap(arg, function);
            }

            case 1: {
                return TmgBattlesRepository.suggestedTagsListMapper(arg, function);
            }

            case 2: {
                return TmgBattlesRepository.matchMakingRequestMapper(arg, function);
            }

            case 3: {
                return TmgBattlesRepository.addMilestoneFlatMap(arg, function);
            }

            case 4: {
                return TmgBattlesRepository.winsLeaderboardMapper(arg, function);
            }

            case 5: {
                return TmgBattlesRepository.remoteStreakDefinitionsListMapper(arg, function);
            }

            case 6: {
                return TmgBattlesRepository.cancelBattleChallengeMapper(arg, function);
            }

            case 7: {
                return TmgBattlesRepository.battleEndAnimationScenesMapper(arg, function);
            }

            case 8: {
                return TmgBattlesRepository.userSettingsConverter(arg, function);
            }

            case 9: {
                return TmgBattlesRepository.userSettingsFlatMap(arg, function);
            }

            case 10: {
                return TmgBattlesRepository.voteForBattlerMapper(arg, function);
            }

            case 11: {
                return TmgBattlesRepository.addStreakBusterFlatMap(arg, function);
            }

            case 12: {
                return TmgBattlesRepository.subsBadgeMapper(arg, function);
            }

            case 13: {
                return TmgBattlesRepository.createBattleMapper(arg, function);
            }

            // From here the target class changes, so the id alone, not the helper's class, decides
            // which repository's helper handles the value.
            case 14: {
                return TmgClaimCodeRepository.flatMapRedeemRequest(arg, function);
            }

            case 15: {
                return TmgClaimCodeRepository.mapClaimResult(arg, function);
            }

            case 16: {
                // Ids 16 through 28 and the default all target TmgConfigRepository, 14 helpers
                // told apart only by number.
                return TmgConfigRepository.mapAppConfig(arg, function);
            }

            case 17: {
                return TmgConfigRepository.mapUserDetails(arg, function);
            }

            case 18: {
                return TmgConfigRepository.toCurrentUserModel(arg, function);
            }

            case 19: {
                return TmgConfigRepository.composeCurrentUser(arg, function);
            }

            case 20: {
                return TmgConfigRepository.toCurrentUser(arg, function);
            }

            case 21: {
                return TmgConfigRepository.consumeUserDetails(arg, function);
            }

            case 22: {
                return TmgConfigRepository.mapCurrentUser(arg, function);
            }

            case 23: {
                return TmgConfigRepository.consumeCurrentUser(arg, function);
            }

            case 24: {
                return TmgConfigRepository.handleUserDetails(arg, function);
            }

            case 25: {
                return TmgConfigRepository.processUserDetails(arg, function);
            }

            case 26: {
                return TmgConfigRepository.updateCurrentUser(arg, function);
            }

            case 27: {
                return TmgConfigRepository.handleCurrentUser(arg, function);
            }

            case 28: {
                return TmgConfigRepository.transformCurrentUser(arg, function);
            }

            // Every id above 28 or below 0 lands here rather than raising an error.
            default: {
                return TmgConfigRepository.processCurrentUser(arg, function);
            }

        }

    }

}
