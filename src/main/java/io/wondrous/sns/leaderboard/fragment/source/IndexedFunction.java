/*
 * Mapping counterpart of IndexedConsumer. An instance fixes an index and a Kotlin Function1 at
 * construction. Each apply call passes its input and that function to one static helper chosen by
 * the index and returns whatever the helper returns. Nothing changes after construction, so one
 * instance always maps through the same helper.
 */
package io.wondrous.sns.leaderboard.fragment.source;

import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel;
import io.wondrous.sns.levels.grantxp.ViewerGrantedXpViewModel;
import io.wondrous.sns.levels.info.LevelsInfoViewModel;
import io.wondrous.sns.levels.info.StreamerLevelsInfoViewModel;
import io.wondrous.sns.levels.info.viewer.LevelsViewerLevelUpInfoViewModel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

// Shared mapper that dispatches to the target selected by index.
public final class IndexedFunction implements Function {

    /**
     * Values 0 to 28 select named helpers; any other value, negative ones included, maps through
     * the default branch.
     */
    public final int index;
    /**
     * Forwarded as each helper's second argument; apply itself never invokes it.
     */
    public final Function1 function;

    public IndexedFunction(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        // Cases are grouped by owner: 0 LeaderboardGlobalSource, 1–16 LeaderboardMainViewModel,
        // 17–23 ViewerGrantedXpViewModel, 24–26 LevelsInfoViewModel, and 27–28
        // StreamerLevelsInfoViewModel. For example, index 5 with input x returns
        // LeaderboardMainViewModel.deriveWith(x, function). The helper's result is passed back as
        // is, with no null check or cast. Inserting or reordering a case shifts what every later
        // index maps through.
        switch(index) {
            case 0:
                return LeaderboardGlobalSource.mapWith(p0, function);
            case 1:
                return LeaderboardMainViewModel.mapWith(p0, function);
            case 2:
                return LeaderboardMainViewModel.transformWith(p0, function);
            case 3:
                return LeaderboardMainViewModel.convertWith(p0, function);
            case 4:
                return LeaderboardMainViewModel.projectWith(p0, function);
            case 5:
                return LeaderboardMainViewModel.deriveWith(p0, function);
            case 6:
                return LeaderboardMainViewModel.extractWith(p0, function);
            case 7:
                return LeaderboardMainViewModel.selectWith(p0, function);
            case 8:
                return LeaderboardMainViewModel.resolveWith(p0, function);
            case 9:
                return LeaderboardMainViewModel.computeWith(p0, function);
            case 10:
                return LeaderboardMainViewModel.translateWith(p0, function);
            case 11:
                return LeaderboardMainViewModel.adaptWith(p0, function);
            case 12:
                return LeaderboardMainViewModel.reshapeWith(p0, function);
            case 13:
                return LeaderboardMainViewModel.unwrapWith(p0, function);
            case 14:
                return LeaderboardMainViewModel.wrapWith(p0, function);
            case 15:
                return LeaderboardMainViewModel.pickWith(p0, function);
            case 16:
                return LeaderboardMainViewModel.evaluateWith(p0, function);
            case 17:
                return ViewerGrantedXpViewModel.mapWith(p0, function);
            case 18:
                return ViewerGrantedXpViewModel.transformWith(p0, function);
            case 19:
                return ViewerGrantedXpViewModel.convertWith(p0, function);
            case 20:
                return ViewerGrantedXpViewModel.projectWith(p0, function);
            case 21:
                return ViewerGrantedXpViewModel.deriveWith(p0, function);
            case 22:
                return ViewerGrantedXpViewModel.extractWith(p0, function);
            case 23:
                return ViewerGrantedXpViewModel.selectWith(p0, function);
            case 24:
                return LevelsInfoViewModel.mapWith(p0, function);
            case 25:
                return LevelsInfoViewModel.transformWith(p0, function);
            case 26:
                return LevelsInfoViewModel.convertWith(p0, function);
            case 27:
                return StreamerLevelsInfoViewModel.mapWith(p0, function);
            case 28:
                return StreamerLevelsInfoViewModel.transformWith(p0, function);
            // Index 29 and every index outside 0 to 28 map through
            // LevelsViewerLevelUpInfoViewModel.
            default:
                return LevelsViewerLevelUpInfoViewModel.mapWith(p0, function);
        }
    }
}
