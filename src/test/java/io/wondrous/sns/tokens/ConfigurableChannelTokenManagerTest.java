/*
 * Checks that a config-gated channel-token manager passes through the tokens of an async token
 * manager when the flag is on, and yields the DISABLED token when it is off. The config helper
 * builds dynamic proxies in which only the two getters read by the gate return values. The test
 * subscribes with the flag on and waits for the producer's token. It then puts a renewed token
 * into the same async manager and expects it as the second emission. Last, it checks the disabled
 * path against that same manager.
 */
package io.wondrous.sns.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.meetme.broadcast.data.tokens.ActiveChannelToken;
import com.meetme.broadcast.data.tokens.AsyncChannelTokenManager;
import com.meetme.broadcast.data.tokens.ChannelToken;
import com.meetme.broadcast.data.tokens.LruChannelTokenManager;
import com.meetme.broadcast.data.tokens.TokenType;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.config.LiveConfig;

public class ConfigurableChannelTokenManagerTest {

    /**
     * Builds a ConfigRepository whose getLiveConfig emits one LiveConfig, and that LiveConfig
     * answers getChannelTokensEnabled with the given flag. Every other method on either proxy
     * returns null, so any of them with a primitive return type would fail to unbox.
     */
    private static ConfigRepository config(boolean channelTokensEnabled) {
        LiveConfig liveConfig = (LiveConfig) Proxy.newProxyInstance(LiveConfig.class.getClassLoader(),
                new Class<?>[]{LiveConfig.class},
                (proxy, method, args) -> method.getName().equals("getChannelTokensEnabled") ? channelTokensEnabled : null);
        return (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(),
                new Class<?>[]{ConfigRepository.class},
                (proxy, method, args) -> method.getName().equals("getLiveConfig") ? Observable.just(liveConfig) : null);
    }

    @Test
    public void tokensComeFromTheProducerAndLaterPutsWhileEnabledAndAreDisabledOtherwise() {
        Calendar inAnHour = Calendar.getInstance();
        inAnHour.add(Calendar.HOUR, 1);
        ActiveChannelToken requested = new ActiveChannelToken("chan", "first", inAnHour);
        // Both tokens share the same channel and future expiry, so they differ only in their value
        // string and are told apart by identity below.
        ActiveChannelToken renewed = new ActiveChannelToken("chan", "second", inAnHour);
        // The lambda is the producer and answers every request with requested, while the LRU
        // manager holds tokens put later.
        AsyncChannelTokenManager tokens = new AsyncChannelTokenManager(new LruChannelTokenManager(),
                (channel, type) -> Single.just(requested));

        TestObserver<ChannelToken> enabled = new ConfigurableChannelTokenManager(tokens, config(true))
                .observeTokens("chan", TokenType.BROADCASTER).test();
        // Polls every 10 ms for up to five seconds because the producer's token can arrive
        // asynchronously. The put below must come after this wait so that the order of the two
        // emissions is fixed.
        enabled.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(5));
        tokens.putToken("chan", renewed, TokenType.BROADCASTER);
        enabled.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(5));
        List<ChannelToken> received = enabled.values();
        assertEquals(2, received.size());
        assertSame(requested, received.get(0));
        assertSame(renewed, received.get(1));

        // A fresh gate over the same async manager with the flag off. blockingFirst takes only the
        // first emission, which must be the DISABLED sentinel even though tokens already holds a
        // token for this channel.
        ChannelToken disabled = new ConfigurableChannelTokenManager(tokens, config(false))
                .observeTokens("chan", TokenType.BROADCASTER).blockingFirst();
        assertSame(ChannelToken.DISABLED, disabled);
    }
}
