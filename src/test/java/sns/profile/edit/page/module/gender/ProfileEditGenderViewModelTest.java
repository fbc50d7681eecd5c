/*
 * Drives the gender editing view model with a proxy repository that has no current profile and
 * captures the update passed to updateProfile. One test checks that submitting before a search
 * gender is chosen neither enables submit nor finishes, and that after both choices the saved
 * update carries both. The other checks that picking a gender from the configured other-genders
 * list emits one Other state with that gender and the full list.
 */
package sns.profile.edit.page.module.gender;

import static org.junit.Assert.assertEquals;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.data.model.ProfileUpdate;
import io.wondrous.sns.data.model.SearchGender;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProfileEditGenderViewModelTest {

    /**
     * A one-slot array so the proxy lambda can store the captured update, which a reassigned local
     * could not.
     */
    private final ProfileUpdate[] saved = new ProfileUpdate[1];
    private ProfileEditGenderViewModel vm;

    @Before
    public void setUp() {
        // Runs IO work on the calling thread so the save completes inside submit().
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // a repository with no current profile that keeps the update it is asked to save
        SnsProfileRepository profiles = (SnsProfileRepository) Proxy.newProxyInstance(
                SnsProfileRepository.class.getClassLoader(), new Class<?>[]{SnsProfileRepository.class}, (p, m, a) -> {
                    // updateProfile keeps its first argument and completes; getCurrentProfile
                    // emits nothing.
                    if (m.getName().equals("updateProfile")) {
                        saved[0] = (ProfileUpdate) a[0];
                        return Completable.complete();
                    }
                    // Any other method gets null; a method with a primitive return type would make
                    // the proxy throw NullPointerException, so only void or reference-returning
                    // methods may land here.
                    return m.getName().equals("getCurrentProfile") ? Observable.empty() : null;
                });
        vm = new ProfileEditGenderViewModel(
                new ProfileEditGenderArgs(Arrays.asList(Gender.AGENDER, Gender.BIGENDER), false), profiles);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void bothChoicesAreNeededAndThenSaved() {
        TestObserver<Boolean> enabled = vm.getSubmitEnabled().test();
        TestObserver<kotlin.Unit> done = vm.getFinishWithSuccess().test();

        vm.genderSelected(Gender.FEMALE);
        vm.submit();
        // nothing is ready, and nothing saved, until the searched-for gender is chosen too
        enabled.assertNoValues();
        done.assertNoValues();

        vm.searchGenderSelected(SearchGender.MALE);
        vm.submit();

        // A single true: no initial false is expected while the choices are incomplete.
        enabled.assertValues(true);
        done.assertValueCount(1);
        assertEquals(Gender.FEMALE, saved[0].getGender());
        assertEquals(SearchGender.MALE, saved[0].getSearchGender());
    }

    @Test
    public void anOtherGenderShowsTheOtherGendersPage() {
        TestObserver<ProfileEditGenderState.Other> other = vm.getAdvancedState().test();
        vm.genderSelected(Gender.AGENDER);
        vm.searchGenderSelected(SearchGender.FEMALE);
        // Exactly one Other state is expected across both selections.
        other.assertValueCount(1);
        assertEquals(Gender.AGENDER, other.values().get(0).getGender());
        assertEquals(Arrays.asList(Gender.AGENDER, Gender.BIGENDER), other.values().get(0).getOtherGenders());
    }
}
