/*
 * Runs SafetyPledgeInterstitial on a controllable clock with a safety config of a 500 ms initial
 * wait and a 10,000 ms recurring wait, checking when isEnabled emits true. It is silent right
 * after start, emits once more than 500 ms have passed, is silent again after the pledge is taken,
 * and emits again once the recurring wait has elapsed.
 */
package com.selvetor.safety;

import android.content.Context;
import android.content.SharedPreferences;

import com.meetme.util.time.SnsClock;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Observable;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.config.SafetyConfig;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafetyPledgeInterstitialTest {

    /**
     * The clock reads this field, so the test moves time forward by adding to it.
     */
    private long now = 1_000L;

    @Test
    public void pledgeIsDueAfterTheInitialWaitThenAfterTheRecurringOne() {
        SnsClock clock = new SnsClock() {
            @Override
            public long currentTime() {
                return now;
            }
        };
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("pledge-test", Context.MODE_PRIVATE);
        SafetyPledgeSeenPreference seen = new SafetyPledgeSeenPreference(preferences, clock);
        SafetyPledgeInterstitial interstitial = new SafetyPledgeInterstitial(SnsFeatures.defaults(), config(),
                new SafetyPledgeStartTimePreference(preferences, seen, clock), seen);

        // No wait has passed yet, so isEnabled completes without a value rather than emitting
        // false.
        interstitial.isEnabled().test().assertNoValues().assertComplete();

        now += 600L;
        // 600 ms exceeds the 500 ms initial wait.
        interstitial.isEnabled().test().assertValue(true);

        interstitial.onPledgeTaken();
        now += 600L;
        // Only 600 ms have passed since the pledge, short of the 10,000 ms recurring wait.
        interstitial.isEnabled().test().assertNoValues();

        now += 10_000L;
        // Now 10,600 ms have passed since the pledge, beyond the recurring wait.
        interstitial.isEnabled().test().assertValue(true);
    }

    private static ConfigRepository config() {
        SafetyConfig safety = new SafetyConfig() {
            @Override
            public boolean getPledgeEnabled() {
                return true;
            }

            @Override
            public long getInitialPledgeMillis() {
                return 500L;
            }

            @Override
            public long getInitialPledgeMillisBackgroundCheck() {
                return 500L;
            }

            @Override
            public long getRecurringPledgeMillis() {
                return 10_000L;
            }

            @Override
            public boolean getShowPledgeBackgroundCheckText() {
                return false;
            }
        };
        return (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(),
                new Class<?>[] {ConfigRepository.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getSafetyConfig")) {
                        return Observable.just(safety);
                    }
                    // Any other repository call throws, so the test fails if the interstitial asks
                    // for more than the safety config.
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
