/*
 * Adapts a Kotlin Function4 to RxJava's Function4, so that a four-source combining operator can
 * run it. The id chooses which static helper receives the function and the four values. The
 * helpers span preferences, streamer settings, consumables, leaderboard, roadblock, scheduled show
 * and favorite gifts code, so one adapter class serves several unrelated features. Only the id and
 * the function are stored.
 */
package com.lantabex.ads.internal.tools.override;

import io.wondrous.sns.broadcast.settingsMenu.StreamerSettingsMenuUseCase;
import io.wondrous.sns.consumables.ConsumablesViewModel;
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardContestSource;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockModulesProvider;
import io.wondrous.sns.scheduledshows.create.CreateScheduledShowViewModel;

import kotlin.jvm.functions.Function4;

import sns.live.gifts.favorite.FavoriteGiftsPanelViewModel;


public final class OverrideFourArgFunction implements io.reactivex.functions.Function4 {
    // Selects which combining lambda is run
    public final int id;
    public final Function4 function;

    /**
     * The parameter order is (function, id), as in OverrideFiveArgFunction and the reverse of the
     * one-argument adapters.
     */
    public OverrideFourArgFunction(Function4 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // Ids 0 to 6 have explicit branches; 7 and any unmatched value reach
        // FavoriteGiftsPanelViewModel.
        switch (this.id) {
            case 0:
                return PlacementsPreferences.combinePlacements(this.function, obj, obj2, obj3, obj4);
            case 1:
                return StreamerSettingsMenuUseCase.combineStreamerSettings(this.function, obj, obj2, obj3, obj4);
            case 2:
                // This branch calls a map helper rather than a combine helper, yet it receives the
                // same four values in the same order.
                return ConsumablesViewModel.mapNewBoostResult(this.function, obj, obj2, obj3, obj4);
            case 3:
                return LeaderboardContestSource.combineContestState(this.function, obj, obj2, obj3, obj4);
            case 4:
                return ProfileRoadblockModulesProvider.combineModules(this.function, obj, obj2, obj3, obj4);
            // Ids 5 and 6 both target CreateScheduledShowViewModel but call different helpers, so
            // swapping them changes which state is combined.
            case 5:
                return CreateScheduledShowViewModel.combineShowState(this.function, obj, obj2, obj3, obj4);
            case 6:
                return CreateScheduledShowViewModel.combineFormState(this.function, obj, obj2, obj3, obj4);
            default:
                return FavoriteGiftsPanelViewModel.combineGiftsState(this.function, obj, obj2, obj3, obj4);
        }
    }
}
