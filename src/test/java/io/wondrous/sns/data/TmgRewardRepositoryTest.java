/*
 * Checks that the reward status is fetched from the incentivized-video status endpoint through a
 * real Retrofit client aimed at a local MockWebServer. It also checks that the returned status,
 * together with a fixed config, decides whether a rewarded video may be offered. The server holds
 * one canned JSON reply, and blockingFirst waits for the converted value.
 */
package io.wondrous.sns.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.api.tmg.rewards.TmgRewardApi;
import io.wondrous.sns.data.config.IncentivizedVideoConfig;
import io.wondrous.sns.data.model.rewards.RewardStatus;
import io.wondrous.sns.repo.TimedCache;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TmgRewardRepositoryTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own server and
     * its own queue of canned replies; the After hook shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Two days after registration at the earliest, and rewards worth a gift of 5. */
    private static final IncentivizedVideoConfig CONFIG = new IncentivizedVideoConfig() {
        @Override
        public int getDaysAfterReg() {
            return 2;
        }

        @Override
        public int getGiftMinPrice() {
            return 5;
        }

        @Override
        public boolean getTooltipEnabled() {
            return false;
        }
    };

    @Test
    public void rewardStatusComesFromTheServiceAndDecidesWhetherTheVideoIsOffered() throws Exception {
        // The canned fields are the ones that later compare equal to RewardStatus(3, true).
        server.enqueue(new MockResponse().setBody("{\"daysSinceRegistration\":3,\"canWatch\":true}"));
        TmgRewardApi api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TmgRewardApi.class);
        // The repository takes the API plus a timed-cache factory that runs on a real clock.
        TmgRewardRepository repository = new TmgRewardRepository(api, new TimedCache.Factory(new SnsClock()));

        RewardStatus status = repository.getRewardStatus().blockingFirst();

        // takeRequest returns the request the server recorded, which shows the repository called
        // the status path with its trailing slash.
        assertEquals("/incentivized-videos/status/", server.takeRequest().getPath());
        assertEquals(new RewardStatus(3, true), status);
        // Here 3 days since registration exceeds the config's 2, a reward of 5 meets the minimum
        // gift price of 5, and canWatch is true, so the video is allowed; lowering only the reward
        // to 4 flips the result.
        assertTrue(status.allowsRewardedVideo(5, CONFIG));
        // A reward below the cheapest gift, a user registered too recently, or no video left.
        assertFalse(status.allowsRewardedVideo(4, CONFIG));
        // With 1 day since registration, below the config's 2, even a reward of 10 is refused.
        assertFalse(new RewardStatus(1, true).allowsRewardedVideo(10, CONFIG));
        // With canWatch false, the video is refused although both the days and the reward pass.
        assertFalse(new RewardStatus(3, false).allowsRewardedVideo(10, CONFIG));
    }
}
