/*
 * Builds two viewer level-up view models through the generated factory, one with viewer levels on
 * and one with them off. Both take their private user events from one shared PublishSubject. One
 * level-changed message is pushed, and the main looper is drained. After that, only the enabled
 * model's levelUp LiveData holds the level. The repositories and the levels config are proxies
 * that answer by method name alone.
 */
package io.wondrous.sns.overlays.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.config.LevelsConfig;
import io.wondrous.sns.data.model.MessageReferenceType;
import io.wondrous.sns.data.model.UnsupportedFeatureAction;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage;
import io.wondrous.sns.data.realtime.RealtimeMessage;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewerLevelUpServiceViewModelTest {

    @After
    public void tearDown() {
        // Removes the io scheduler handler set by the test so later tests get the real schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void levelUpShowsOnlyWhileViewerLevelsAreOn() {
        // Work scheduled on io runs at once on the calling thread, so the message is handled
        // inside onNext.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A level with id "7", 100 points required and an asset URL. The assertion compares the
        // LiveData value to this object.
        Level gold = new Level("7", "Gold", null, null,
                new LevelGroup("g", "group", 0, 0, LevelGroup.DecorationType.DEFAULT, false, true), 100, null,
                "https://assets/levels/gold-up.json", null, Collections.emptyList(), Collections.emptyList());
        LevelsViewerLevelChangedMessage message = new LevelsViewerLevelChangedMessage(gold, null,
                UnsupportedFeatureAction.IGNORE, MessageReferenceType.UNKNOWN);

        // Both models subscribe before the message is pushed. PublishSubject does not replay, so a
        // model built after onNext would miss it.
        ViewerLevelUpServiceViewModel on = viewModel(true);
        ViewerLevelUpServiceViewModel off = viewModel(false);
        events.onNext(message);
        // Draining the main looper delivers any value posted to the LiveData from another thread.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(gold, on.getLevelUp().getValue());
        assertNull(off.getLevelUp().getValue());
    }

    /**
     * Although declared after the test, this field is set when the instance is built, before the
     * test runs, and both models share it.
     */
    private final PublishSubject<RealtimeMessage> events = PublishSubject.create();

    private ViewerLevelUpServiceViewModel viewModel(boolean viewerLevels) {
        // isEnabled and getEnabledForViewer both answer the flag, and every other method returns
        // null. Any other method with a primitive return type would fail when null is unboxed.
        LevelsConfig levelsConfig = proxy(LevelsConfig.class,
                name -> name.equals("isEnabled") || name.equals("getEnabledForViewer") ? viewerLevels : null);
        // getLevelsConfig emits the config once, and every other config stream never emits.
        ConfigRepository config = proxy(ConfigRepository.class,
                name -> name.equals("getLevelsConfig") ? Observable.just(levelsConfig) : Observable.never());
        LevelRepository levels = proxy(LevelRepository.class,
                name -> name.equals("getPrivateUserEvents") ? events : Observable.never());
        // The factory takes provider lambdas, and each get builds a new view model.
        return (ViewerLevelUpServiceViewModel) new ViewerLevelUpServiceViewModel_Factory(() -> config, () -> levels).get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.util.function.Function<String, Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> answer.apply(method.getName()));
    }
}
