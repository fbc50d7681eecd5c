/*
 * Runs ParseAnnouncementsApi against a local MockWebServer to check both the request it sends to
 * the events-ribbon cloud function and how it turns the reply into announcements. Each test
 * enqueues one canned reply before calling getAnnouncements. The server is started before each
 * test and shut down after it.
 */
package io.wondrous.sns.api.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bolts.Task;
import io.wondrous.sns.api.parse.response.ParseAnnouncementsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ParseAnnouncementsApiTest {
    /**
     * JUnit 4 creates a new test instance for each test method, so every test gets its own server
     * and queued replies cannot leak between tests.
     */
    private final MockWebServer server = new MockWebServer();

    private ParseAnnouncementsApi api;

    @Before
    public void setUp() throws IOException {
        server.start();
        // The base URL ends in /1, so the function path is expected under /1/functions; the
        // session provider ignores its argument and answers at once with a fixed token that must
        // show up as a header.
        ParseClient client = new ParseClient(new OkHttpClient(), server.url("/1").toString(), "app-id",
                toWaitOn -> Task.forResult("session-1"));
        api = new ParseAnnouncementsApi(client);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void announcementsComeFromTheRibbonFunction() throws Exception {
        // Two items: only the webLink one is expected to survive, and speedInSecs 5 is expected
        // back as an auto-page interval of 5000 milliseconds.
        server.enqueue(new MockResponse().setBody("{\"result\":{\"speedInSecs\":5,\"items\":["
                + "{\"siteURL\":\"https://a.example\",\"imageURLPattern\":\"p\",\"eventType\":\"webLink\"},"
                + "{\"siteURL\":\"https://b.example\",\"imageURLPattern\":\"p\",\"eventType\":\"other\"}]}}"));

        ParseAnnouncementsResponse response = api.getAnnouncements().blockingGet();

        assertEquals(1, response.getAnnouncements().size());
        assertEquals("https://a.example", response.getAnnouncements().get(0).getWebUrl());
        assertEquals(5000, response.getAutoPageInterval());
        // The call above has already been made, so takeRequest returns its recorded request
        // without waiting.
        RecordedRequest request = server.takeRequest();
        assertEquals("/1/functions/sns-video:getEventsRibbon", request.getPath());
        assertEquals("app-id", request.getHeader("X-Parse-Application-Id"));
        assertEquals("session-1", request.getHeader("X-Parse-Session-Token"));
    }

    @Test
    public void serverErrorFailsTheCall() {
        // A 400 reply whose body has a code and an error text; the test expects them joined as
        // "141: boom".
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":141,\"error\":\"boom\"}"));

        // blockingGet rethrows a checked exception wrapped in a RuntimeException, which is why the
        // cause is checked rather than the caught exception itself.
        try {
            api.getAnnouncements().blockingGet();
            // Reached only if the call did not raise an error.
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
            assertEquals("141: boom", e.getCause().getMessage());
        }
    }
}
