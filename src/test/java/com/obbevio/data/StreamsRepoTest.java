package com.obbevio.data;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.di.DaggerTaggedApiComponent;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.http.Endpoints;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.provider.ContractFacade;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class StreamsRepoTest {
    private final MockWebServer server = new MockWebServer();

    private StreamsRepo repo;

    @Before
    public void setUp() throws IOException {
        server.start();
        TaggedApiAuthManager auth = new TaggedApiAuthManager() {
            @Override
            public String getUserId() {
                return "42";
            }

            @Override
            public boolean isLoggedIn() {
                return true;
            }
        };
        TaggedApiComponent component = DaggerTaggedApiComponent.create(
                Endpoints.newFixedEndpoint(server.url("/").toString()), "app/1.0",
                cause -> cause, new TaggedApiLogger(), new OkHttpClient(), auth);
        ContractFacade contract = new ContractFacade(
                RuntimeEnvironment.getApplication().getContentResolver(), "42");
        repo = new StreamsRepo("42", contract, null, component.streamerApi(), "device-1", null, null);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void followingStreamsAsksForALivePageOfFollowedBroadcasters() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"items\":[],\"nextCursor\":\"c2\",\"totalCount\":3}"));

        assertEquals(3, repo.followingStreams("c1").toBlocking().first().totalCount());

        RecordedRequest request = server.takeRequest();
        assertEquals("/streams/search?cursor=c1&count=20&sort=new&status=live&users=following&country=all",
                request.getPath());
    }

    @Test
    public void aStoredStreamReadsBackItsOwnEndTime() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "url", "status", "start_time", "end_time"});
        cursor.addRow(new Object[]{"s1", "rtmp://stream", "live", 100L, 200L});
        cursor.moveToFirst();

        Stream stream = StreamsRepo.fromCursor(cursor).broadcaster(new User()).build();

        assertEquals(100L, stream.startTime());
        assertEquals(Long.valueOf(200L), stream.endTime());
    }
}
