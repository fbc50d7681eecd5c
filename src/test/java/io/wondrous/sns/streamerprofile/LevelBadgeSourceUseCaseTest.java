/*
 * Checks that the streamer's profile level badge comes from the user's level, with badge images
 * resolved in a screen density folder under the asset base URL. It also checks that nothing is
 * emitted when the config turns the badge off. useCase builds proxies for the levels config, the
 * config repository and the level repository. Each proxy answers one or two method names and
 * returns null for any other.
 */
package io.wondrous.sns.streamerprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Collections;

import io.reactivex.Observable;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.config.LevelsConfig;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.data.model.levels.UserLevel;
import io.wondrous.sns.data.model.levels.UserLevelProfile;
import io.wondrous.sns.levels.view.badge.profile.UrlLevelBadgeSource;

public class LevelBadgeSourceUseCaseTest {

    private static LevelBadgeSourceUseCase useCase(boolean showBadge) {
        // Only getShouldShowProfileBadge and getAssetBaseUrl are answered; every other config
        // getter returns null.
        LevelsConfig config = (LevelsConfig) Proxy.newProxyInstance(LevelsConfig.class.getClassLoader(),
                new Class<?>[]{LevelsConfig.class},
                (proxy, method, args) -> method.getName().equals("getShouldShowProfileBadge") ? showBadge
                        : method.getName().equals("getAssetBaseUrl") ? "https://assets/levels/" : null);
        ConfigRepository configRepository = (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(),
                new Class<?>[]{ConfigRepository.class},
                (proxy, method, args) -> method.getName().equals("getLevelsConfig") ? Observable.just(config) : null);
        // The same level fills both level slots of the user level, so the badge is Gold whichever
        // slot the use case reads.
        Level gold = new Level("7", "Gold", null, null, LevelGroup.NONE, 100, null, null,
                "https://assets/levels/gold.json", Collections.emptyList(), Collections.emptyList());
        LevelRepository levels = (LevelRepository) Proxy.newProxyInstance(LevelRepository.class.getClassLoader(),
                new Class<?>[]{LevelRepository.class},
                (proxy, method, args) -> method.getName().equals("getUserLevel")
                        ? Observable.just(new UserLevelProfile(new UserLevel(150, gold, gold), null)) : null);
        // 300 is passed as the density; the test expects the resolver to settle on 320, the folder
        // used in image URLs.
        return new LevelBadgeSourceUseCase(levels, configRepository, 300);
    }

    @Test
    public void badgeComesFromTheStreamerLevelWithImagesInTheScreenDensityFolderOrNotAtAllWhenOff() {
        LevelBadgeSourceUseCase.LevelProfileBadgeItem item = useCase(true).getBadgeSource("u1").blockingFirst();
        assertEquals("Gold", item.getLevelName());
        UrlLevelBadgeSource source = (UrlLevelBadgeSource) item.getSource();
        assertEquals("https://assets/levels/gold.json", source.getUrl());
        // Image URLs join the asset base URL, the density folder 320 and the file name.
        assertEquals("https://assets/levels/320/star.png", source.getResolver().url("star.png"));
        assertEquals(320, source.getResolver().getDpi());

        // With the badge off the stream must complete without items; toList waits for completion,
        // so it must finish, not merely stay silent.
        assertTrue(useCase(false).getBadgeSource("u1").toList().blockingGet().isEmpty());
    }
}
