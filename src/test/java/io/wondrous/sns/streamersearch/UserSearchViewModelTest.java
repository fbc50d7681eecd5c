package io.wondrous.sns.streamersearch;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.data.model.Profile;
import io.wondrous.sns.data.model.SnsMostRecentBroadcast;
import io.wondrous.sns.data.model.SnsUserBroadcastDetails;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.metadata.StreamerProfile;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSearchViewModelTest {

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object getLiveConfig, Object getStreamerProfile) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> {
            if (method.getName().equals("getLiveConfig")) return getLiveConfig;
            if (method.getName().equals("getStreamerProfile")) return getStreamerProfile;
            return null;
        });
    }

    @Test
    public void clickingALiveStreamerOpensTheirBroadcastInsteadOfTheProfile() throws Exception {
        SnsUserBroadcastDetails broadcasting = new SnsUserBroadcastDetails(10, "u1", false, Collections.emptyList(),
                new SnsMostRecentBroadcast("b9", 0L, true));
        Profile profile = new Profile("u1", "network", 0L, null, null, "Ann", null, Gender.UNKNOWN, null, null, null,
                null, null, Collections.emptyList(), Collections.emptyList(), null, null, broadcasting);
        StreamerProfile streamer = new StreamerProfile(profile, null, null, null, null, null);
        UserSearchViewModel viewModel = new UserSearchViewModel(
                proxy(SnsProfileRepository.class, null, null),
                proxy(ConfigRepository.class, Observable.never(), null),
                proxy(MetadataRepository.class, null, Single.just(streamer)),
                new PreviousSearchResultsHelper(RuntimeEnvironment.getApplication(), new Gson()));
        TestObserver<ViewLiveBroadcastParams> broadcasts = viewModel.getOpenLiveBroadcast().test();
        TestObserver<SnsUserDetails> profiles = viewModel.getUserProfile().test();

        viewModel.onPreviousResultItemClicked("u1");

        broadcasts.awaitCount(1);
        broadcasts.assertValueCount(1);
        assertEquals("b9", broadcasts.values().get(0).getStreamId());
        assertEquals(UserSearchViewModel.SOURCE, broadcasts.values().get(0).getSource());
        profiles.assertNoValues();
    }
}
