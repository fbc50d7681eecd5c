package start;

import androidx.startup.InitializationProvider;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a device the system creates the manifest's content providers before the application's
 * onCreate, so androidx.startup's InitializationProvider runs the initializers named in its
 * meta-data at every start. Robolectric creates no manifest provider unless asked: the start's
 * tests ask for this one, under the manifest's authority, so the app starts as on a device.
 * Robolectric keeps the static state of library classes from one test to the next, where a device
 * starts a new process: androidx.startup's singleton, which would still hold the previous test's
 * application and count its initializers as done, is dropped first, and so is WorkManager's.
 */
final class StartupProvider {

    static final String AUTHORITY = "com.obbevio.androidx-startup";

    private StartupProvider() {
    }

    static InitializationProvider create() {
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        return Robolectric.setupContentProvider(InitializationProvider.class, AUTHORITY);
    }
}
