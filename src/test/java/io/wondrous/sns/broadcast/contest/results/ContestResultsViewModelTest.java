/*
 * Drives the contest results view model with proxy repositories and checks the order in which it
 * shows contests where the user placed. Each result is expected to appear only after the previous
 * one is acknowledged through onContestResultShown. A result with no placement is skipped. The
 * award amount, banner and site in each shown value come from the contest that the test builds.
 */
package io.wondrous.sns.broadcast.contest.results;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.config.ContestsConfig;
import io.wondrous.sns.data.contests.PositionDisplay;
import io.wondrous.sns.data.contests.SnsContest;
import io.wondrous.sns.data.contests.SnsContestAward;
import io.wondrous.sns.data.contests.SnsContestDiamondAward;
import io.wondrous.sns.data.contests.SnsContestPlacementInMode;
import io.wondrous.sns.data.contests.SnsContestState;
import io.wondrous.sns.data.contests.SnsContestStyle;
import io.wondrous.sns.data.contests.SnsContestUserType;
import io.wondrous.sns.data.contests.SnsFavoriteTheme;
import io.wondrous.sns.data.contests.SnsUserContest;
import io.wondrous.sns.data.model.SnsTimedIconPlacement;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ContestResultsViewModelTest {

    @Test
    public void placedResultsShowOneAfterTheOther() {
        ContestsConfig config = new ContestsConfig(true, false, false, false, false, false, 8000L, false, 20000L, true, 0L);
        // Result b has a null placement, so it should never be shown. Results a and c are expected
        // in list order, not in order of their positions.
        List<SnsUserContest> results = Arrays.asList(
                new SnsUserContest(contest("a"), 2),
                new SnsUserContest(contest("b"), null),
                new SnsUserContest(contest("c"), 1));
        ConfigRepository configRepository = proxy(ConfigRepository.class, "getContestsConfig", Observable.just(config));
        SnsProfileRepository profileRepository = proxy(SnsProfileRepository.class, "currentUserId", Observable.just("me"));
        // The contests repository proxy fails the test if any method other than
        // getUserContestResults is called, or if the placement argument is not TOP. It then
        // answers with the three results.
        ContestsRepository contestsRepository = (ContestsRepository) Proxy.newProxyInstance(
                ContestsRepository.class.getClassLoader(), new Class<?>[]{ContestsRepository.class},
                (p, method, args) -> {
                    assertEquals("getUserContestResults", method.getName());
                    assertEquals(SnsTimedIconPlacement.TOP, args[1]);
                    return Observable.just(results);
                });
        ContestResultsViewModel viewModel = new ContestResultsViewModel(true, profileRepository, contestsRepository, configRepository);

        // Subscribing first lets the test see the first value. Each acknowledgement of the shown
        // id is what lets the next result through.
        TestObserver<ContestResultsArgs> shown = viewModel.getShowContest().test();
        shown.awaitCount(1);
        viewModel.onContestResultShown("a");
        shown.awaitCount(2);
        viewModel.onContestResultShown("c");

        // Award amounts follow the awards list by place: place 2 takes the second award, 50, and
        // place 1 takes the first, 100.
        shown.assertValues(
                new ContestResultsArgs("a", 2, 50, "banner", "site", true),
                new ContestResultsArgs("c", 1, 100, "banner", "site", true));
    }

    /**
     * Every contest shares one finalized style, with banner and site, and the same two diamond
     * awards, 100 then 50. Only the id differs between contests.
     */
    private static SnsContest contest(String id) {
        SnsContestStyle style = new SnsContestStyle(3, "site", "banner", null, 0, 0, 0, 0,
                PositionDisplay.PILL, 0, false, SnsFavoriteTheme.DARK);
        List<SnsContestAward> awards = Arrays.asList(new SnsContestDiamondAward(100), new SnsContestDiamondAward(50));
        return new SnsContest(id, id, Collections.emptyList(), 0L, 1L, 0L, 1, SnsContestUserType.STREAMER, style,
                awards, SnsContestState.FINALIZED, Collections.emptyList(), SnsContestPlacementInMode.ALL);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, String methodName, Object value) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> method.getName().equals(methodName) ? value : null);
    }
}
