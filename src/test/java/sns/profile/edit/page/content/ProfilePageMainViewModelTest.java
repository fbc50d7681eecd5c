/*
 * Covers how the page view model picks its modules. The lookup for the trigger wins when it finds
 * items. The modules from the page arguments are used when it finds none. A lookup error gives an
 * empty list.
 */
package sns.profile.edit.page.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sns.profile.edit.config.ProfileEditAboutMeModule;
import sns.profile.edit.config.ProfileEditFirstNameModule;
import sns.profile.edit.page.ProfileEditPageArgs;
import sns.profile.edit.page.adapter.ProfileEditPageItem;

public class ProfilePageMainViewModelTest {

    private final List<ProfileEditPageItem> fromArgs =
            Collections.singletonList(new ProfileEditPageItem(new ProfileEditAboutMeModule(), false, "about"));

    @Before
    public void setUp() {
        // Work sent to Schedulers.io() runs on the test thread until reset, so blockingGet returns
        // without waiting on another thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default scheduler handlers so the override does not carry into other test
        // classes.
        RxJavaPlugins.reset();
    }

    private List<ProfileEditPageItem> modules(Observable<List<ProfileEditPageItem>> remote) {
        ProfileEditPageArgs args = new ProfileEditPageArgs("signup", fromArgs);
        // The lookup ignores the trigger and returns the given stream; modules() is read once with
        // blockingGet.
        return new ProfilePageMainViewModel(args, trigger -> remote).modules().blockingGet();
    }

    @Test
    public void theModulesFoundForTheTriggerAreShown() {
        List<ProfileEditPageItem> found =
                Collections.singletonList(new ProfileEditPageItem(new ProfileEditFirstNameModule(), true, "name"));
        assertEquals(found, modules(Observable.just(found)));
    }

    @Test
    public void noModulesFoundFallsBackToTheArgumentsModules() {
        assertEquals(fromArgs, modules(Observable.just(Collections.emptyList())));
    }

    @Test
    public void aLookupErrorShowsNoModules() {
        // blockingGet does not rethrow here, so the view model is expected to turn the error into
        // an empty list.
        assertTrue(modules(Observable.error(new RuntimeException("offline"))).isEmpty());
    }
}
