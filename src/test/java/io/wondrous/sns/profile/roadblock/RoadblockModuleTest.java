/*
 * Checks two wiring rules of the roadblock setup: the fragment factory built from the roadblock
 * module can create a fragment class that no page binding knows about, and the profile edit page
 * component builder refuses to build without a profile repository. Collaborators that the code
 * under test should not call are dynamic proxies that throw, so an unexpected call fails the test
 * with the method's name.
 */
package io.wondrous.sns.profile.roadblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.theme.SnsTheme;
import sns.androidx.fragment.SnsFragmentFactory;
import sns.profile.edit.page.ProfileEditPageComponent;
import sns.profile.view.formatter.SnsProfileFormattersComponent;

@RunWith(RobolectricTestRunner.class)
public class RoadblockModuleTest {

    public static class PageFragment extends Fragment {
    }

    /**
     * Returns a proxy of the interface whose every method throws UnsupportedOperationException
     * carrying the method name, so a call made during the test surfaces as that exception unless
     * the caller catches it.
     */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new UnsupportedOperationException(method.getName());
        }));
    }

    @Test
    public void roadblockFragmentFactoryBuildsPageFragmentsThePageComponentDoesNotBind() {
        SnsProfileRepository profiles = unused(SnsProfileRepository.class);
        ConfigRepository configs = unused(ConfigRepository.class);
        SnsTheme theme = RoadblockModule.bindsTheme(null);
        SnsFragmentFactory modules = RoadblockModule.INSTANCE.providesModulesFactory(profiles, configs, theme, null,
                new ProfileRoadblockModulesProvider(profiles, configs), unused(SnsProfileFormattersComponent.class));

        FragmentFactory factory = RoadblockModule.INSTANCE.providesFragmentFactory(Collections.singleton(modules));

        // PageFragment is declared only in this test and has a public no-argument constructor, so
        // no page binding can know it; the assertion requires the factory still returns an
        // instance of exactly that class.
        Fragment fragment = factory.instantiate(getClass().getClassLoader(), PageFragment.class.getName());
        assertEquals(PageFragment.class, fragment.getClass());
    }

    @Test
    public void pageComponentNeedsAProfileRepository() {
        ProfileEditPageComponent.Builder builder = ProfileEditPageComponent.newBuilder()
                .configRepository(unused(ConfigRepository.class))
                .formattersComponent(unused(SnsProfileFormattersComponent.class));

        // Only the config repository and the formatters component are set; create is expected to
        // throw IllegalStateException because no profile repository was given.
        assertThrows(IllegalStateException.class, builder::create);
    }
}
