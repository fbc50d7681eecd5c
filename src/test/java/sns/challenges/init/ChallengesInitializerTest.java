/*
 * Checks that ChallengesInitializer, run against a fresh service locator, builds no
 * SnsChallengesComponent until an SnsDataComponent is registered, and that it then builds the
 * component on first request. Recording proxies log every call that is not an Object method. The
 * log shows that registering the data component touches nothing, and that building the component
 * asks the data component for config, challenges and parseProfile, in that order.
 */
package sns.challenges.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.challenges.SnsChallengesComponent;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.services.AndroidServiceLocator;
import io.wondrous.sns.services.SnsServiceLocator;
import sns.plugins.SnsPluginRegistryInitializer;

@RunWith(RobolectricTestRunner.class)
public class ChallengesInitializerTest {

    private static <T> T fake(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Object methods stay out of the log, so hashing or comparing the proxies adds no
            // entries.
            if (m.getDeclaringClass() != Object.class) calls.add(m.getName());
            switch (m.getName()) {
                // The three data component getters return proxies that record into the same list.
                case "parseProfile": return fake(ProfileRepository.class, calls);
                case "config": return fake(ConfigRepository.class, calls);
                case "challenges": return fake(ChallengesRepository.class, calls);
                case "hashCode": return System.identityHashCode(p);
                case "equals": return p == a[0];
                case "toString": return type.getSimpleName();
                // Every other call, including each ImageLoader call, returns null.
                default: return null;
            }
        }));
    }

    @Test
    public void challengesComponentIsBuiltFromTheDataComponentOnceItIsAdded() {
        // A context of its own, so the locator is a fresh one and not the app's.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public Context getApplicationContext() { return this; }
        };
        SnsServiceLocator locator = AndroidServiceLocator.requireSnsLocator(context);
        List<String> calls = new ArrayList<>();
        // The image loader is in the locator before either initializer runs.
        locator.registerService(ImageLoader.class, fake(ImageLoader.class, calls));

        // the plugin registry is there before, as its own initializer puts it at start-up
        new SnsPluginRegistryInitializer().create(context);
        // The data component is not in the locator yet when this initializer runs.
        new ChallengesInitializer().create(context);
        // findService returns null while no such service exists.
        assertNull(locator.findService(SnsChallengesComponent.class));

        locator.registerService(SnsDataComponent.class, fake(SnsDataComponent.class, calls));
        // Registering only stores the data component; none of its methods has been called yet.
        assertEquals(new ArrayList<String>(), calls);

        // This first request builds the component, and the getter calls happen only at this point.
        SnsChallengesComponent component = locator.requireService(SnsChallengesComponent.class);
        assertNotNull(component);
        // the profile repository is the data component's ProfileRepository (parseProfile), next to config and challenges
        assertEquals(List.of("config", "challenges", "parseProfile"), calls);
        assertNotNull(component.challengesNavigator());
    }
}
