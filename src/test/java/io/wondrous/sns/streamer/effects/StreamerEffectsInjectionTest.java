/*
 * Checks that the streamer effects sheet, injected through the fragment graph, gets its face
 * effects loader from its own ViewModelStore, so a second injection hands back the same instance.
 * The app component is built with mostly null parts and a data component proxy from fake. That
 * proxy answers reactive return types with complete or never-ending streams and interface return
 * types with further proxies, kept per method name. It answers object methods by identity. The
 * sheet is added with its lifecycle capped at CREATED, and the test then expects injection to have
 * filled the loader.
 */
package io.wondrous.sns.streamer.effects;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;
import io.wondrous.sns.feed2.FaceUnityAILoadViewModel;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.profile.view.formatter.FormattersComponentFactory;

/**
 * The streamer effects sheet is filled by the fragment graph: its face effects loader lives in
 * the sheet's own ViewModelStore.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamerEffectsInjectionTest {

    /** A stand-in of the interface answering never-ending streams and stand-ins again. */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type) {
        // Per-proxy cache, so repeated calls to one method returning an interface give the same
        // nested proxy each time.
        Map<String, Object> made = new HashMap<>();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // hashCode and equals work by identity, and toString, the only other Object method
            // routed here, returns the simple name, so proxies behave sensibly as map keys.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                        : method.getName().equals("equals") ? proxy == args[0] : type.getSimpleName();
            }
            Class<?> result = method.getReturnType();
            if (result == Completable.class) {
                return Completable.complete();
            } else if (result == Observable.class) {
                return Observable.never();
            } else if (result == Single.class) {
                return Single.never();
            } else if (result.isInterface()) {
                // Nested proxies are made only on first call and kept under the method name.
                return made.computeIfAbsent(method.getName(), k -> fake(result));
            }
            // Primitive boolean returns false because a proxy cannot return null for a primitive;
            // every other unmatched return type gets null.
            return result == boolean.class ? false : null;
        });
    }

    @Test
    public void effectsSheetKeepsOneFaceEffectsLoaderAcrossInjections() {
        Application application = RuntimeEnvironment.getApplication();
        SnsDiComponent app = new SnsDiComponent(new SnsAppModule(null, null, null, null, application),
                fake(SnsDataComponent.class), null, null, null, FormattersComponentFactory.builder().build(), null,
                application, null, null, null);
        StreamerEffectsBottomSheetFragment sheet = StreamerEffectsBottomSheetFragment.newInstance(Collections.emptyList());
        // The graph is built for this sheet, and the injector routes the sheet's own injection
        // through the graph's effects component.
        SnsFragmentComponent graph = new SnsFragmentComponentImpl(app, sheet);
        sheet.setInjector(target -> graph.streamerEffectsComponent().inject(target));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(sheet, StreamerEffectsBottomSheetFragment.TAG)
                .setMaxLifecycle(sheet, Lifecycle.State.CREATED).commitNow();
        FaceUnityAILoadViewModel loader = sheet.faceUnityLoadViewModel;
        assertNotNull(loader);

        // A second injection finds the same loader in the sheet's store.
        graph.streamerEffectsComponent().inject(sheet);
        assertSame(loader, sheet.faceUnityLoadViewModel);
    }
}
