package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.services.AndroidServiceLocator;
import io.wondrous.sns.services.SnsServiceLocator;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.challenges.nav.SnsChallengesNavigatorExtension;
import sns.data.db.SnsDatabaseComponent;
import sns.media.uploader.MediaUploadComponent;
import sns.plugins.SnsPluginRegistry;

/**
 * The start as on a device: the manifest's InitializationProvider runs the library modules'
 * initializers, which fill the app's sns service locator and, once the data component is there,
 * its plugin registry.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupInitializersTest {

    @Test
    public void startupProviderRegistersTheModulesAndTheirPluginsFollowTheDataComponent() {
        Context app = RuntimeEnvironment.getApplication();
        StartupProvider.create();

        SnsServiceLocator locator = AndroidServiceLocator.requireSnsLocator(app);
        SnsPluginRegistry registry = locator.requireService(SnsPluginRegistry.class);
        assertNotNull(locator.findService(SnsDatabaseComponent.class));
        assertEquals(0, registry.plugins().size());

        // the data component comes later (the live library registers it): challenges then adds its plugin
        locator.registerService(SnsDataComponent.class, (SnsDataComponent) Proxy.newProxyInstance(
                SnsDataComponent.class.getClassLoader(), new Class<?>[]{SnsDataComponent.class}, (p, m, a) -> null));
        assertEquals(1, registry.getExtensions(SnsChallengesNavigatorExtension.Descriptor.INSTANCE).size());
        // and the upload workers' component is there for them to await
        assertNotNull(locator.findService(MediaUploadComponent.class));
    }
}
