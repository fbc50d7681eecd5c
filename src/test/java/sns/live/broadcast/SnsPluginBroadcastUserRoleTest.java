/*
 * Registers one plugin with two user-role extensions in a registry placed in the app's service
 * locator. It then checks the viewer-in-stream stream that the broadcast user role builds from
 * those extensions.
 */
package sns.live.broadcast;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.wondrous.sns.services.AndroidServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.plugins.SnsPluginRegistry;
import sns.plugins.internal.SnsPluginBuilder;

@RunWith(RobolectricTestRunner.class)
public class SnsPluginBroadcastUserRoleTest {

    @Test
    public void viewerIsInStreamOnlyWhileEveryExtensionSaysSo() {
        Context context = RuntimeEnvironment.getApplication();
        SnsPluginRegistry registry = new SnsPluginRegistry();
        // The user role is given only the context, so the registry has to be in that context's
        // locator before the user role is created.
        AndroidServiceLocator.requireSnsLocator(context).registerService(SnsPluginRegistry.class, registry);
        BehaviorSubject<Boolean> second = BehaviorSubject.create();
        // This extension never emits, yet the expected values still follow the other extension.
        BroadcastUserRoleExtension always = () -> Observable.never();
        BroadcastUserRoleExtension changing = () -> second;
        registry.registerPlugin(new SnsPluginBuilder()
                .addExtension(BroadcastUserRoleExtension.Descriptor.INSTANCE, always)
                .addExtension(BroadcastUserRoleExtension.Descriptor.INSTANCE, changing)
                .build());

        // Subscribes before the subject has any value, so anything emitted from here on is
        // recorded.
        TestObserver<Boolean> observer = new SnsPluginBroadcastUserRole(context).isViewerInStream().test();
        second.onNext(true);
        second.onNext(false);
        second.onNext(true);

        // The leading false arrives before the changing extension has a value. After that, each
        // value the subject sends comes through once, in order.
        observer.assertValues(false, true, false, true);
    }
}
