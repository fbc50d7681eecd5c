/*
 * Checks that the contests repository fetches a user's contests once when subscribed and again for
 * each contest-changed message. The API proxy records each call with its first two arguments and
 * answers with an empty list. Change messages come from one PublishProcessor, returned for any
 * user id. The converter and profile storage are built around stubs, a clock fixed at zero and a
 * profile DAO that does nothing.
 */
package io.wondrous.sns.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.processors.PublishProcessor;
import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.contests.TmgContestApi;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.metadata.TmgInternalMetadataApi;
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi;
import io.wondrous.sns.data.common.TmgProfileStorage;
import io.wondrous.sns.data.contests.SnsUserContest;
import io.wondrous.sns.data.messages.TmgUserContestChangedMessage;
import io.wondrous.sns.data.model.SnsTimedIconPlacement;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import sns.data.db.profile.ProfileDao;
import sns.data.db.profile.ProfilePartial;
import sns.data.db.profile.RelationsEntity;

public class TmgContestsRepositoryTest {

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, String method, Object value) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, a) -> m.getName().equals(method) ? value : null);
    }

    @Test
    public void userContestsLoadAgainWhenTheUsersContestsChange() {
        List<String> calls = new ArrayList<>();
        TmgContestApi api = (TmgContestApi) Proxy.newProxyInstance(TmgContestApi.class.getClassLoader(),
                new Class<?>[] {TmgContestApi.class}, (p, m, a) -> {
                    // Logs the method name with the user id and placement as they were passed. The
                    // expected entries show that the BOTTOM placement reaches the API as bottom.
                    calls.add(m.getName() + " " + a[0] + " " + a[1]);
                    return Single.just(Collections.emptyList());
                });
        // A PublishProcessor holds no earlier value, so only messages sent after subscribing can
        // cause a reload.
        PublishProcessor<TmgUserContestChangedMessage> changes = PublishProcessor.create();
        SnsClock clock = new SnsClock() {
            @Override
            public long uptimeMillis() {
                return 0;
            }
        };
        TmgConverter converter = new TmgConverter(answering(SnsLogger.class, "", null), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), clock, answering(ProductUrl.class, "", null));
        // Returns the same processor whatever user id it is asked for.
        TmgContestsRepository repository = new TmgContestsRepository(api, userId -> changes, converter,
                new TmgMetadataApi(answering(TmgInternalMetadataApi.class, "", null)), clock, answering(ConfigRepository.class, "", null),
                new TmgProfileStorage(new ProfileDao() {
                    @Override
                    public void insertOrReplaceRelations(List<RelationsEntity> relations) {
                    }

                    @Override
                    public void deleteAllProfiles() {
                    }

                    @Override
                    public void insertOrUpdate(List<ProfilePartial> profiles) {
                    }
                }, converter));

        // Subscribing causes the first fetch and the one message causes the second, so two
        // emissions and two identical API calls are expected.
        TestObserver<List<SnsUserContest>> contests =
                repository.getUserContests("user1", SnsTimedIconPlacement.BOTTOM).test();
        changes.onNext(new TmgUserContestChangedMessage());

        contests.assertValueCount(2);
        assertEquals(Arrays.asList("getUserContests user1 bottom", "getUserContests user1 bottom"), calls);
    }
}
