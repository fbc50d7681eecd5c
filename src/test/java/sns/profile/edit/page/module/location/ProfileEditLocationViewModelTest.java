/*
 * Tests the location editing view model against a proxy repository with no current profile that
 * captures the saved update. The first args flag turns the only-show-my-country option on or off.
 * With it on, checking the box is expected to save showLocation as false. With it off, no privacy
 * settings are saved. A place without a city is expected to raise NoCity and not become the
 * selected location.
 */
package sns.profile.edit.page.module.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.model.ProfileUpdate;
import io.wondrous.sns.data.model.SnsLocation;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProfileEditLocationViewModelTest {

    /**
     * A one-slot array lets the proxy lambda hand the captured update back to the test.
     */
    private final ProfileUpdate[] saved = new ProfileUpdate[1];

    @Before
    public void setUp() {
        // Runs IO work on the calling thread so the save finishes inside submit().
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** A profile repository with no current profile that keeps the update it is asked to save. */
    private ProfileEditLocationViewModel viewModel(boolean onlyShowMyCountryEnabled) {
        SnsProfileRepository profiles = (SnsProfileRepository) Proxy.newProxyInstance(
                SnsProfileRepository.class.getClassLoader(), new Class<?>[]{SnsProfileRepository.class}, (p, m, a) -> {
                    if (m.getName().equals("updateProfile")) {
                        saved[0] = (ProfileUpdate) a[0];
                        return Completable.complete();
                    }
                    return m.getName().equals("getCurrentProfile") ? Observable.empty() : null;
                });
        return new ProfileEditLocationViewModel(new ProfileEditLocationArgs(onlyShowMyCountryEnabled, true), profiles);
    }

    @Test
    public void theChosenPlaceIsSavedWithTheShowLocationChoice() {
        ProfileEditLocationViewModel vm = viewModel(true);
        // Subscribed before any input so the initial value is recorded.
        TestObserver<Boolean> confirm = vm.getConfirmEnabled().test();
        TestObserver<kotlin.Unit> done = vm.getFinishWithSuccess().test();

        vm.onLocationChanged(new SnsLocation("DE", "BE", "Berlin", new SnsLocation.Coordinates(52.5, 13.4)));
        vm.onOnlyShowCountryChecked(true);
        vm.submit();

        // Exactly these two values in order, so the checkbox change and submit must not emit a
        // further value.
        confirm.assertValues(false, true);
        done.assertValueCount(1);
        assertEquals("Berlin", saved[0].getLocation().getCity());
        assertEquals("DE", saved[0].getLocation().getCountry());
        assertEquals(Double.valueOf(52.5), saved[0].getLocation().getLatitude());
        // Checking only-show-country is saved as its inverse, showLocation false.
        assertEquals(Boolean.FALSE, saved[0].getPrivacySettings().getShowLocation());
        assertEquals(Boolean.TRUE, saved[0].isGdprMessageRequired());
    }

    @Test
    public void withoutTheCountryChoiceTheShowLocationSettingIsLeftAlone() {
        ProfileEditLocationViewModel vm = viewModel(false);
        vm.getFinishWithSuccess().test();
        // The city is present while the state and coordinates are null, and the place is still
        // expected to be saved.
        vm.onLocationChanged(new SnsLocation("DE", null, "Berlin", null));
        vm.onOnlyShowCountryChecked(false);
        vm.submit();
        // With the option off in the args, the update is expected to carry null privacy settings
        // even though a check event was sent.
        assertNull(saved[0].getPrivacySettings());
    }

    @Test
    public void aPlaceWithoutACityIsRefused() {
        ProfileEditLocationViewModel vm = viewModel(true);
        TestObserver<ProfileEditLocationViewModel.LocationError> errors = vm.getShowUnableToLocateError().test();
        TestObserver<SnsLocation> selected = vm.getSelectedLocation().test();
        // Country only: the error is emitted and the selected-location stream is expected to stay
        // silent.
        vm.onLocationChanged(new SnsLocation("DE", null, null, null));
        errors.assertValue(ProfileEditLocationViewModel.LocationError.NoCity);
        selected.assertNoValues();
    }
}
