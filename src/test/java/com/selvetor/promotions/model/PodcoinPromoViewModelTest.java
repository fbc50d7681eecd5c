/*
 * Wires PodcoinPromoViewModel to reflective proxy repositories and reads the tab config it
 * publishes. The promo config answers a tab for whatever location it is asked, so the published
 * tab's location shows which location the view model looked up: the user's country and state from
 * the mini profile, or the United States when loading the profile fails.
 */
package com.selvetor.promotions.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.config.PodcoinPromoConfig;
import io.wondrous.sns.data.model.CurrentUser;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.promotions.PodcoinPromoTabConfig;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PodcoinPromoViewModelTest {

    @Before
    public void setUp() {
        // Trampoline runs io() work inline, so the result is ready once the main looper idles.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.util.function.Function<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answers.apply(m.getName()));
    }

    /** The tab config the view model shows for a profile answered by the given mini profile. */
    private static PodcoinPromoTabConfig tabFor(Single<SnsMiniProfile> miniProfile) {
        CurrentUser user = proxy(CurrentUser.class, n -> n.equals("getObjectId") ? "user-1" : null);
        ProfileRepository profiles = proxy(ProfileRepository.class,
                n -> n.equals("getCurrentUser") ? Single.just(user) : n.equals("getMiniProfile") ? miniProfile : null);
        // the config answers a tab for whatever location it is asked about
        PodcoinPromoConfig promo = location -> new PodcoinPromoTabConfig("creative", location, null, null, null, null);
        // Every other config stream never emits, so only podcoinPromo can drive the result.
        ConfigRepository config = proxy(ConfigRepository.class, n -> n.equals("podcoinPromo") ? Observable.just(promo) : Observable.never());

        LiveData<PodcoinPromoTabConfig> data = new PodcoinPromoViewModel(config, profiles).getConfigData();
        PodcoinPromoTabConfig[] seen = new PodcoinPromoTabConfig[1];
        // LiveData delivers only to an active observer; observeForever makes it active without a
        // lifecycle owner.
        data.observeForever(c -> seen[0] = c);
        // Idling the main looper delivers any posted LiveData value before seen is read.
        shadowOf(Looper.getMainLooper()).idle();
        return seen[0];
    }

    @Test
    public void theTabIsLookedUpForTheUsersCountryAndState() {
        SnsUserDetails details = proxy(SnsUserDetails.class, n -> n.equals("getCountry") ? "DE" : n.equals("getState") ? "BY" : null);
        PodcoinPromoTabConfig tab = tabFor(Single.just(new SnsMiniProfile(details, false, false, false, false, 0)));
        assertEquals("DE", tab.getLocation().getCountry());
        assertEquals("BY", tab.getLocation().getState());
    }

    @Test
    public void aProfileErrorFallsBackToTheUnitedStates() {
        PodcoinPromoTabConfig tab = tabFor(Single.error(new RuntimeException("offline")));
        assertEquals("US", tab.getLocation().getCountry());
    }
}
