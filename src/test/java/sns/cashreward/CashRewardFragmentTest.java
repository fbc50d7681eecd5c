/*
 * Tests CashRewardFragment inside a started activity, with the fragment built by its Dagger
 * component from a ConfigRepository proxy. The live config's native cash reward switch and url
 * decide whether a WebUiFragment child is added under the tag fragments:webui, and which page that
 * child shows; a later url must replace the child rather than add another one. io work runs on the
 * trampoline scheduler and the main looper is idled after the commit, so every emission is handled
 * before the assertions.
 */
package sns.cashreward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.config.LiveConfig;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sns.webui.WebUiFragment;

@RunWith(RobolectricTestRunner.class)
public class CashRewardFragmentTest {

    @Before
    public void setUp() {
        // Schedulers.io() is routed onto the calling thread for each test, so work the fragment
        // places on io runs synchronously.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting the handler means other tests get the real io scheduler back.
        RxJavaPlugins.reset();
    }

    /** A config repository whose live config answers the cash reward switch and url given. */
    private static ConfigRepository config(boolean enabled, String url) {
        // Only the two cash reward getters answer; the (Object) cast gives the ternary the type
        // Object so the boolean is boxed, and every other LiveConfig method returns null.
        LiveConfig live = (LiveConfig) Proxy.newProxyInstance(LiveConfig.class.getClassLoader(), new Class<?>[]{LiveConfig.class},
                (p, m, a) -> m.getName().equals("isSnsCashrewardsNativeEnabled") ? (Object) enabled
                        : m.getName().equals("getSnsCashrewardsNativeUrl") ? url : null);
        // getLiveConfig emits the single config and completes, while every other repository method
        // returns a stream that never emits.
        return (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(), new Class<?>[]{ConfigRepository.class},
                (p, m, a) -> m.getName().equals("getLiveConfig") ? Observable.just(live) : Observable.never());
    }

    private static Fragment show(ConfigRepository config) {
        // The fragment is built before the activity exists, because the component only needs the
        // config.
        CashRewardFragment fragment = DaggerCashRewardComponent.builder().config(config).build().createCashRewardFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment to the content container synchronously, so it reaches the
        // activity's state before the idle.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs anything posted to the main looper during start-up before show returns.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void theConfiguredCashRewardPageOpensInTheWebUi() {
        Fragment fragment = show(config(true, "https://rewards.test/cash"));
        WebUiFragment webUi = (WebUiFragment) fragment.getChildFragmentManager().findFragmentByTag("fragments:webui");
        assertEquals("https://rewards.test/cash", webUi.getUrl());
    }

    @Test
    public void noPageOpensWhileCashRewardsAreOff() {
        Fragment fragment = show(config(false, "https://rewards.test/cash"));
        // The url is still set, but with the switch off no child is added at all.
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("fragments:webui"));
    }

    @Test
    public void aChangedUrlReplacesTheWebUiInsteadOfStackingASecondOne() {
        ConfigRepository first = config(true, "https://rewards.test/a");
        ConfigRepository second = config(true, "https://rewards.test/b");
        // concatWith emits the /a config and then the /b config, in order and both synchronously
        // on subscribe.
        Fragment fragment = show((ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(),
                new Class<?>[]{ConfigRepository.class}, (p, m, a) -> m.getName().equals("getLiveConfig")
                        ? first.getLiveConfig().concatWith(second.getLiveConfig()) : Observable.never()));
        // A single child after two emissions shows that the second replaced the first.
        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());
        WebUiFragment webUi = (WebUiFragment) fragment.getChildFragmentManager().findFragmentByTag("fragments:webui");
        assertEquals("https://rewards.test/b", webUi.getUrl());
    }
}
