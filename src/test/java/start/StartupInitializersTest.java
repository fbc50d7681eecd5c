package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.work.WorkManager;

import io.wondrous.sns.services.AndroidServiceLocator;
import io.wondrous.sns.services.SnsServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.anim.SnsAnimationComponent;
import sns.bingo.SnsBingoComponent;
import sns.challenges.nav.SnsChallengesNavigatorExtension;
import sns.data.db.SnsDatabaseComponent;
import sns.live.navigator.SnsLiveFeedNavigatorExtension;
import sns.media.uploader.MediaUploadComponent;
import sns.payments.purchase.PurchaseFlowExtension;
import sns.plugins.SnsPluginRegistry;

/**
 * The start as on a device: the manifest's InitializationProvider runs the library modules'
 * initializers, which fill the app's sns service locator and its plugin registry. The live
 * library's locator initializer registers its plugin at once (after the registry's initializer,
 * which it names as its dependency) and the data component, which challenges' plugin follows;
 * the Google purchase flow's plugin is registered at once too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupInitializersTest {

    @Test
    public void startupProviderRegistersTheModulesAndTheirPlugins() {
        Context app = RuntimeEnvironment.getApplication();
        // A signed-in user, as the sign-in stores one: the live library is built for that user.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        StartupProvider.create();

        SnsServiceLocator locator = AndroidServiceLocator.requireSnsLocator(app);
        SnsPluginRegistry registry = locator.requireService(SnsPluginRegistry.class);
        assertNotNull(locator.findService(SnsDatabaseComponent.class));
        // three plugins at once: the live library's navigators, challenges' navigator and the Google purchase flow
        assertEquals(3, registry.plugins().size());
        assertEquals(1, registry.getExtensions(PurchaseFlowExtension.Descriptor.INSTANCE).size());
        assertEquals(1, registry.getExtensions(SnsLiveFeedNavigatorExtension.Descriptor.INSTANCE).size());
        assertEquals(1, registry.getExtensions(SnsChallengesNavigatorExtension.Descriptor.INSTANCE).size());
        // and the upload workers' component is there for them to await
        assertNotNull(locator.findService(MediaUploadComponent.class));
        // with the live screens' animation and bingo graphs, built from the live services
        assertNotNull(locator.findService(SnsAnimationComponent.class));
        assertNotNull(locator.findService(SnsBingoComponent.class));
        // which WorkManager, started with them, runs
        assertNotNull(WorkManager.getInstance(app));
    }
}
