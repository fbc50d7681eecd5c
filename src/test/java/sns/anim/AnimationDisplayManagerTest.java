package sns.anim;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.SoundPool;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.AnimationCallback;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.services.AndroidServiceLocator;
import sns.anim.scene.data.LottieAnimationMedia;
import sns.file.loader.FileLoader;
import sns.sound.manager.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class AnimationDisplayManagerTest {

    private static <T> T fake(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("hashCode") ? System.identityHashCode(p) : m.getName().equals("equals") ? p == a[0] : type.getSimpleName();
            calls.add(m.getName() + (a != null && a.length > 0 && a[0] instanceof String ? " " + a[0] : ""));
            return null;
        }));
    }

    @Test
    public void aMediaSoundIsFetchedWhenQueuedPlayedWhenItStartsAndMutedOnClear() {
        // A context of its own, so the locator is a fresh one and not the app's.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public Context getApplicationContext() { return this; }
        };
        List<String> sounds = new ArrayList<>();
        List<String> other = new ArrayList<>();
        AndroidServiceLocator.requireSnsLocator(context).registerService(SnsAnimationComponent.class,
                SnsAnimationComponent.fromBuilder().context(context)
                        .logger(fake(SnsLogger.class, other))
                        .fileLoader(fake(FileLoader.class, other))
                        .imageLoader(fake(ImageLoader.class, other))
                        .soundPool(new SoundPool.Builder().build())
                        .soundManager(fake(SoundManager.class, sounds))
                        .build());
        ViewGroupAnimationDisplayManager manager = new ViewGroupAnimationDisplayManager(new FrameLayout(context));

        manager.play(LottieAnimationMedia.Companion.fromAsset("gift.json", "https://sounds/gift.mp3"), fake(AnimationCallback.class, other));
        manager.clear();

        assertEquals(Arrays.asList("prefetchSound https://sounds/gift.mp3", "playSound https://sounds/gift.mp3",
                "muteCurrentSound"), sounds);
    }
}
