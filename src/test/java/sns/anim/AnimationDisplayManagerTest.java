/*
 * Tests ViewGroupAnimationDisplayManager on a bare FrameLayout. Its SnsAnimationComponent is
 * registered in a fresh service locator, and every collaborator except the SoundPool is a
 * recording proxy. The first test follows a Lottie asset's sound through queueing, playing and
 * clearing. The second clears a JSON animation before its composition loads, then waits on a
 * listener attached to the same cached load until that load has finished.
 */
package sns.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import callback.AnimationCallback;
import com.airbnb.lottie.LottieCompositionFactory;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.services.AndroidServiceLocator;
import sns.anim.scene.data.AnimationMediaSource;
import sns.anim.scene.data.LottieAnimationMedia;
import sns.file.loader.FileLoader;
import sns.sound.manager.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class AnimationDisplayManagerTest {

    private static <T> T fake(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Object methods are answered here and not recorded: hashCode is the identity hash,
            // equals is identity, and toString is the type's simple name.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("hashCode") ? System.identityHashCode(p) : m.getName().equals("equals") ? p == a[0] : type.getSimpleName();
            // Every other call is logged by method name, followed by its first argument when that
            // argument is a String, such as a sound url.
            calls.add(m.getName() + (a != null && a.length > 0 && a[0] instanceof String ? " " + a[0] : ""));
            return null;
        }));
    }

    /** A manager on a fresh frame whose component records the sound manager's calls in sounds, the others' in other. */
    private static ViewGroupAnimationDisplayManager manager(List<String> sounds, List<String> other) {
        // A context of its own, so the locator is a fresh one and not the app's.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public Context getApplicationContext() { return this; }
        };
        // The component is registered on the same context that the frame is created with, and
        // before the manager is constructed.
        AndroidServiceLocator.requireSnsLocator(context).registerService(SnsAnimationComponent.class,
                SnsAnimationComponent.fromBuilder().context(context)
                        .logger(fake(SnsLogger.class, other))
                        .fileLoader(fake(FileLoader.class, other))
                        .imageLoader(fake(ImageLoader.class, other))
                        .soundPool(new SoundPool.Builder().build())
                        .soundManager(fake(SoundManager.class, sounds))
                        .build());
        return new ViewGroupAnimationDisplayManager(new FrameLayout(context));
    }

    @Test
    public void aMediaSoundIsFetchedWhenQueuedPlayedWhenItStartsAndMutedOnClear() {
        List<String> sounds = new ArrayList<>();
        List<String> other = new ArrayList<>();
        ViewGroupAnimationDisplayManager manager = manager(sounds, other);

        // By the time clear runs, the sound manager has received prefetchSound and then playSound
        // for the media's url.
        manager.play(LottieAnimationMedia.Companion.fromAsset("gift.json", "https://sounds/gift.mp3"), fake(AnimationCallback.class, other));
        // Clearing right after play is what produces the muteCurrentSound call.
        manager.clear();

        // The list must match exactly, in this order, so any extra call to the sound manager fails
        // the comparison.
        assertEquals(Arrays.asList("prefetchSound https://sounds/gift.mp3", "playSound https://sounds/gift.mp3",
                "muteCurrentSound"), sounds);
    }

    @Test
    public void aClearedAnimationIsNotShownWhenItsCompositionLoadsLater() throws Exception {
        List<String> other = new ArrayList<>();
        // One list takes every call here, because only the composition is checked.
        ViewGroupAnimationDisplayManager manager = manager(other, other);
        // A minimal Lottie document with an empty layer list, so parsing yields a composition.
        AnimationMediaSource.Json gift = new AnimationMediaSource.Json("{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":64,\"h\":64,\"layers\":[]}");

        manager.play(new LottieAnimationMedia(gift, null, null, 0), fake(AnimationCallback.class, other));
        manager.clear();
        // the same load as the view's (same cache key), so its listener runs after the view's
        AtomicBoolean loaded = new AtomicBoolean();
        // Listeners on one load run in the order they were added, so once loaded is true, the
        // view's own listener has already run.
        LottieCompositionFactory.fromJsonString(gift.getJson(), Integer.toString(gift.hashCode(), 16)).addListener(composition -> loaded.set(true));
        // Up to 200 rounds of 20 ms, about four seconds; each round sleeps while the parse runs
        // off the main thread, then idles the main looper so that posted results are delivered.
        for (int i = 0; i < 200 && !loaded.get(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(loaded.get());
        // The load has finished, yet the view holds no composition, so the cleared play did not
        // apply it.
        assertNull(manager.getAnimationView().getComposition());
    }
}
