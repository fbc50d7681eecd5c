/*
 * Checks that BattlesGiftMenuViewModel reports the battles gift source and takes its tab order
 * from the battle tab list of the gifts config. Proxies stand in for the config repository and for
 * GiftsConfig. Every other dependency is null, so getTabsOrder must need only the config
 * repository.
 */
package io.wondrous.sns.economy;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.config.GiftsConfig;
import io.wondrous.sns.data.model.gifts.GiftSource;

/** The battle gift menu marks its gifts as battle gifts and orders its tabs by the battle tab list. */
public class BattlesGiftMenuViewModelTest {

    @Test
    public void tabsFollowTheBattleTabListOfTheGiftsConfig() {
        List<String> battleTabs = Arrays.asList("battles", "popular");
        // Only getBattleGiftTabs returns the battle list. Any other method returns a one-element
        // list holding that method's name, so reading a different tab list would not match
        // battleTabs.
        GiftsConfig giftsConfig = (GiftsConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GiftsConfig.class},
                (proxy, method, args) -> method.getName().equals("getBattleGiftTabs")
                        ? battleTabs : Collections.singletonList(method.getName()));
        // Only getGiftsConfig answers, with a stream of one config; every other repository call
        // returns null.
        ConfigRepository configRepository = (ConfigRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ConfigRepository.class},
                (proxy, method, args) -> method.getName().equals("getGiftsConfig")
                        ? Observable.just(giftsConfig) : null);

        // All constructor arguments except the config repository are null, so building the model
        // and reading these two values must not touch them.
        BattlesGiftMenuViewModel model = new BattlesGiftMenuViewModel(null, configRepository, null, null, null, null, null);

        assertEquals(GiftSource.BATTLES, model.getGiftSource());
        // The first emission of the tab order must equal the battle list exactly, in the same
        // order.
        assertEquals(battleTabs, model.getTabsOrder().blockingFirst());
    }
}
