package start;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import io.wondrous.sns.services.AndroidServiceLocator;
import io.wondrous.sns.services.SnsServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.data.db.SnsDatabaseComponent;
import sns.plugins.SnsPluginRegistry;

/**
 * The start as on a device: the manifest's InitializationProvider runs the library modules'
 * initializers, which fill the app's sns service locator.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupInitializersTest {

    @Test
    public void startupProviderRegistersTheModulesWithTheServiceLocator() {
        Context app = RuntimeEnvironment.getApplication();
        StartupProvider.create();

        SnsServiceLocator locator = AndroidServiceLocator.requireSnsLocator(app);
        assertNotNull(locator.findService(SnsPluginRegistry.class));
        assertNotNull(locator.findService(SnsDatabaseComponent.class));
    }
}
