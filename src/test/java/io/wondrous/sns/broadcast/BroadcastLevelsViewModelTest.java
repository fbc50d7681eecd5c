/*
 * Checks that BroadcastLevelsViewModel, given a catalog of four levels at 0, 100, 200 and 300
 * points, reports which levels were unlocked when a viewer-level-changed message arrives on the
 * broadcast's private metadata stream. The repositories and the video are dynamic proxies that
 * answer by method name only. The view model is built through its generated factory from suppliers
 * of those fakes. The io scheduler runs inline and the main looper is idled, so the message is
 * handled before the LiveData value is read.
 */
package io.wondrous.sns.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.model.MessageReferenceType;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.UnsupportedFeatureAction;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelCatalog;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage;
import io.wondrous.sns.data.realtime.RealtimeMessage;
import io.wondrous.sns.levels.model.ViewerLevelChanged;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BroadcastLevelsViewModelTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void viewerLevelUpUnlocksEveryLevelPassed() {
        // Set inside the test, while tearDown resets it even when an assertion fails.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Level one = level("1", 0);
        Level two = level("2", 100);
        Level three = level("3", 200);
        Level four = level("4", 300);
        // A PublishProcessor does not replay, so the message must be sent only after
        // setFromBroadcast has subscribed through privateBroadcastMetadata.
        PublishProcessor<RealtimeMessage> privateMessages = PublishProcessor.create();

        // getCatalog answers with an empty first list and the four levels as the second list;
        // every other method returns an Observable that never emits.
        LevelRepository levels = proxy(LevelRepository.class, (name) -> name.equals("getCatalog")
                ? Observable.just(new LevelCatalog(Collections.emptyList(), Arrays.asList(one, two, three, four)))
                : Observable.never());
        ConfigRepository config = proxy(ConfigRepository.class, (name) -> Observable.never());
        // Only privateBroadcastMetadata is fed by the processor; any other method returns a
        // Flowable that never emits.
        MetadataRepository metadata = proxy(MetadataRepository.class, (name) -> name.equals("privateBroadcastMetadata")
                ? privateMessages : Flowable.never());
        // The video answers getObjectId with a fixed id and every other method with null.
        SnsVideo video = proxy(SnsVideo.class, (name) -> name.equals("getObjectId") ? "broadcast" : null);

        // The generated factory takes suppliers, so each lambda hands over one of the fakes.
        BroadcastLevelsViewModel viewModel = (BroadcastLevelsViewModel) new BroadcastLevelsViewModel_Factory(
                () -> levels, () -> config, () -> metadata).get();
        viewModel.setFromBroadcast(video);
        // The message pairs level three with level one. The expected unlocked list, two and three,
        // leaves out the starting level and includes the one reached.
        privateMessages.onNext(new LevelsViewerLevelChangedMessage(three, one,
                UnsupportedFeatureAction.IGNORE, MessageReferenceType.UNKNOWN));
        shadowOf(Looper.getMainLooper()).idle();

        ViewerLevelChanged changed = viewModel.viewerLevelChanges().getValue();
        assertEquals(Arrays.asList(two, three), changed.getUnlockedLevels());
    }

    private static Level level(String id, long points) {
        // Every level gets an identical group, so the levels differ only in id and point
        // threshold.
        LevelGroup group = new LevelGroup("g", "group", 0, 0, LevelGroup.DecorationType.DEFAULT, false, true);
        // The id is passed as both of the first two arguments; lists and other fields are left
        // empty or null.
        return new Level(id, id, null, null, group, points, null, null, null,
                Collections.emptyList(), Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.util.function.Function<String, Object> answer) {
        // The handler sees only the method name, so every overload gets the same answer whatever
        // its arguments.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> answer.apply(method.getName()));
    }
}
