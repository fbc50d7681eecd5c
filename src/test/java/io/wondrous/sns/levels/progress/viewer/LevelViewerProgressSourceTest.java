/*
 * Checks that LevelViewerProgressSource turns a viewer points change event into a UserLevel,
 * placed between two catalog levels by points. A hand-written LevelRepository serves a fixed,
 * unordered catalog and a subject of private user events.
 */
package io.wondrous.sns.levels.progress.viewer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.model.MessageReferenceType;
import io.wondrous.sns.data.model.UnsupportedFeatureAction;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelCatalog;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.data.model.levels.UserLevel;
import io.wondrous.sns.data.model.levels.UserLevelProfile;
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerPointsChangedMessage;
import io.wondrous.sns.data.realtime.RealtimeMessage;

public class LevelViewerProgressSourceTest {

    /**
     * Builds a Level that uses the id for both of its first two fields, carries the given points,
     * and leaves everything else null or empty.
     */
    private static Level level(String id, long points) {
        return new Level(id, id, null, null, LevelGroup.NONE, points, null, null, null,
                Collections.emptyList(), Collections.emptyList());
    }

    @Test
    public void pointsChangePlacesTheViewerBetweenCatalogLevels() {
        PublishSubject<RealtimeMessage> events = PublishSubject.create();
        // Levels are deliberately out of points order, so the result depends on the points and not
        // on the list position.
        List<Level> levels = Arrays.asList(level("v3", 300), level("v1", 0), level("v2", 100));
        LevelRepository repository = new LevelRepository() {
            @Override public Observable<RealtimeMessage> getPrivateUserEvents() { return events; }
            @Override public Observable<LevelCatalog> getCatalog() { return Observable.just(new LevelCatalog(Collections.emptyList(), levels)); }
            @Override public Single<Long> getMinimumViewerExperience() { return Single.just(0L); }
            @Override public Observable<UserLevelProfile> getUserLevel(String userId) { return Observable.empty(); }
        };
        // The subject does not replay, so the source has to be subscribed before the event is
        // pushed.
        TestObserver<UserLevel> observer = new LevelViewerProgressSource(repository).getUserLevel().test();

        events.onNext(new LevelsViewerPointsChangedMessage(150, 50, UnsupportedFeatureAction.IGNORE, MessageReferenceType.UNKNOWN));

        // With 150 points the viewer is past v2 at 100 and short of v3 at 300, so the current
        // level is levels.get(2) and the next is levels.get(0).
        observer.assertValue(new UserLevel(150, levels.get(2), levels.get(0)));
    }
}
