/*
 * Checks that the nearby marquee config from the config repository goes to the list while the list
 * has items, and moves to the empty view once setMarqueeEmpty is called. The repository and the
 * LiveConfig are both dynamic proxies, and each answers every call with one fixed object.
 */
package com.obbevio.browse;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.NearbyMarqueeConfig;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseGridViewModelTest {

    @Test
    public void marqueeMovesFromTheListToTheEmptyView() {
        NearbyMarqueeConfig nearby = new NearbyMarqueeConfig(10, 3, 50, 80, false, false, false, false, false, false);
        // Every method of this LiveConfig proxy returns the same nearby config, whatever is asked.
        LiveConfig liveConfig = (LiveConfig) Proxy.newProxyInstance(LiveConfig.class.getClassLoader(),
                new Class<?>[]{LiveConfig.class}, (proxy, method, args) -> nearby);
        // Every repository call emits that single LiveConfig.
        ConfigRepository repository = (ConfigRepository) Proxy.newProxyInstance(
                ConfigRepository.class.getClassLoader(), new Class<?>[]{ConfigRepository.class},
                (proxy, method, args) -> Observable.just(liveConfig));
        BrowseGridViewModel viewModel = new BrowseGridViewModel(repository);
        // Each LiveData gets an active observer here, because a LiveData with no observers may not
        // update its value.
        viewModel.getListMarquee().observeForever(value -> { });
        viewModel.getEmptyViewMarquee().observeForever(value -> { });

        viewModel.setListEmpty(false);
        viewModel.onScreenDisplayed();
        // Runs the work posted to the main looper, so the config emission reaches both LiveData
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(nearby, viewModel.getListMarquee().getValue().getNearbyConfig());
        assertNull(viewModel.getEmptyViewMarquee().getValue().getNearbyConfig());

        viewModel.setMarqueeEmpty();

        assertNull(viewModel.getListMarquee().getValue().getNearbyConfig());
        assertSame(nearby, viewModel.getEmptyViewMarquee().getValue().getNearbyConfig());
    }
}
