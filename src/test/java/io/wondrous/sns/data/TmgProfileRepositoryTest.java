/*
 * Runs the profile repository against a real Retrofit client pointed at a MockWebServer, so tests
 * queue HTTP responses and then inspect the recorded requests. Every other dependency is a proxy
 * that returns null, or a profile DAO that does nothing. The server is started before each test
 * and shut down after it. Queued responses are served in request order, so the number and order of
 * the repository's requests must match what each test queues.
 */
package io.wondrous.sns.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;

import io.reactivex.observers.TestObserver;
import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.profile.TmgProfileApi;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.data.common.TmgProfileStorage;
import io.wondrous.sns.data.model.Profile;
import io.wondrous.sns.data.model.ProfileUpdate;
import io.wondrous.sns.data.rx.Resource;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import sns.data.db.profile.ProfileDao;
import sns.data.db.profile.ProfilePartial;
import sns.data.db.profile.RelationsEntity;

public class TmgProfileRepositoryTest {

    private static <T> T unused(Class<T> type) {
        // Stands in for dependencies these tests don't use. Every call returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null));
    }

    /**
     * Profile JSON without its closing brace, so a test can close it as it is or append more
     * fields first.
     */
    private static final String ANN = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"";

    private final MockWebServer server = new MockWebServer();

    private SnsProfileRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The Gson converter and the RxJava2 adapter let the API methods return Rx types decoded
        // from JSON bodies.
        TmgProfileApi api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TmgProfileApi.class);
        TmgConverter converter = new TmgConverter(unused(SnsLogger.class), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), new SnsClock(), unused(ProductUrl.class));
        ProfileDao dao = new ProfileDao() {
            @Override
            public void insertOrReplaceRelations(List<RelationsEntity> relations) {
            }

            @Override
            public void deleteAllProfiles() {
            }

            @Override
            public void insertOrUpdate(List<ProfilePartial> profiles) {
            }
        };
        repository = TmgProfileRepositoryFactory.newInstance(api, unused(TmgUserApi.class), converter,
                unused(ConfigRepository.class), unused(SettingsRepository.class), new TmgProfileStorage(dao, converter));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void anUpdatedProfileIsPatchedAndTheCurrentProfileLoadedAgain() throws Exception {
        // Three responses, in order: the first profile, an empty 204 for the patch, and then the
        // profile renamed to Anna for the reload after the update.
        server.enqueue(new MockResponse().setBody(ANN + "}"));
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setBody(ANN.replace("Ann", "Anna") + "}"));
        TestObserver<Resource<Profile>> current = repository.getCurrentProfile().test();
        // Waiting for the first profile ensures the profile fetch is the first recorded request,
        // before the update is sent.
        current.awaitCount(1);

        ProfileUpdate update = new ProfileUpdate();
        update.setFirstName("Anna");
        repository.updateProfile(update).blockingAwait();
        current.awaitCount(2);

        assertEquals("/profiles/me", server.takeRequest().getPath());
        RecordedRequest patch = server.takeRequest();
        assertEquals("PATCH", patch.getMethod());
        // Only the changed first name is expected in the patch body.
        assertEquals("{\"firstName\":\"Anna\"}", patch.getBody().readUtf8());
        // The second emission comes from the reload after the update and must carry the new name.
        assertEquals("Anna", ((Resource.Value<Profile>) current.values().get(1)).getValue().getFirstName());
    }

    @Test
    public void theGdprChoiceMarksAnEuUser() {
        // A profile whose privacy settings set showGdprData to false is expected to make isEuUser
        // emit true.
        server.enqueue(new MockResponse().setBody(ANN + ",\"privacySettings\":{\"showGdprData\":false}}"));

        assertTrue(repository.isEuUser().blockingFirst());
    }

    @Test
    public void unblockingAndFollowingReachTheirRelations() throws Exception {
        // One 204 for each call. Awaiting each call before starting the next keeps the requests in
        // this order.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setResponseCode(204));

        repository.block("42", false).blockingAwait();
        repository.follow("42", true, "miniprofile", null).blockingAwait();

        RecordedRequest unblock = server.takeRequest();
        assertEquals("DELETE /relations/blocks/42", unblock.getMethod() + " " + unblock.getPath());
        RecordedRequest follow = server.takeRequest();
        assertEquals("PUT /relations/favorites/42", follow.getMethod() + " " + follow.getPath());
        // The follow source is expected as a JSON body on the PUT request.
        assertEquals("{\"source\":\"miniprofile\"}", follow.getBody().readUtf8());
    }
}
