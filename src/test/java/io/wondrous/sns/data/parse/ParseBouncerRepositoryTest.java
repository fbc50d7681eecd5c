/*
 * Runs ParseBouncerRepository against a MockWebServer acting as the Parse server. The
 * ParseClient's base url is the server's /1 path, and its session provider answers at once with a
 * fixed token. One test checks how a cloud-function reply becomes a bouncer list page, and what
 * path and body are sent. The other checks that an invalid-session error comes back as
 * UnauthorizedException carrying the server's code.
 */
package io.wondrous.sns.data.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bolts.Task;
import io.wondrous.sns.api.parse.ParseBouncerApi;
import io.wondrous.sns.api.parse.ParseClient;
import io.wondrous.sns.data.exception.UnauthorizedException;
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem;
import io.wondrous.sns.data.model.userslist.SnsUsersListPage;
import io.wondrous.sns.data.parse.converters.ParseConverter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ParseBouncerRepositoryTest {
    private final MockWebServer server = new MockWebServer();

    private ParseBouncerRepository repository;

    @Before
    public void setUp() throws IOException {
        server.start();
        // The converter and the API share this client, so both reach the mock server with the same
        // session.
        ParseClient client = new ParseClient(new OkHttpClient(), server.url("/1").toString(), "app-id",
                toWaitOn -> Task.forResult("session-1"));
        repository = new ParseBouncerRepository(new ParseConverter(client), new ParseBouncerApi(client));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void bouncersListReadsTheServersObjectsWithTheirDates() throws Exception {
        // score becomes the next-page cursor. Each bouncer entry is a Parse object whose createdAt
        // gives the item date and whose nested user details give the id, name and image.
        server.enqueue(new MockResponse().setBody("{\"result\":{\"score\":\"42\",\"bouncers\":[{\"__type\":\"Object\","
                + "\"className\":\"SnsBouncer\",\"objectId\":\"b1\",\"createdAt\":\"2024-03-01T10:00:00.000Z\","
                + "\"bouncer\":{\"__type\":\"Object\",\"className\":\"SnsUserDetails\",\"objectId\":\"u1\","
                + "\"firstName\":\"Ann\",\"displayName\":\"Ann B\",\"profilePicSquare\":\"https://img.example/a\"}}]}}"));

        SnsUsersListPage<SnsBouncerUserListItem> page =
                repository.getBouncersUsersList("owner", null, "  ", 20).blockingGet();

        assertEquals("42", page.getNextPage());
        assertEquals(1, page.getUsers().size());
        SnsBouncerUserListItem item = page.getUsers().get(0);
        assertEquals("u1", item.getId());
        // The name comes from displayName, not from firstName.
        assertEquals("Ann B", item.getName());
        assertEquals("https://img.example/a", item.getImage());
        // createdAt carries a Z suffix, so it is read as UTC and compared in epoch millis.
        assertEquals(1709287200000L, item.getDate().getTime());
        RecordedRequest request = server.takeRequest();
        assertEquals("/1/functions/sns-bouncer:getBouncersWithUserDetails", request.getPath());
        // a blank query is sent as none
        assertTrue(request.getBody().readUtf8().contains("\"query\":null"));
    }

    @Test
    public void invalidSessionBecomesUnauthorized() {
        // A status 400 reply with Parse error code 209 must surface as UnauthorizedException that
        // keeps the code.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":209,\"error\":\"invalid session token\"}"));

        try {
            repository.removeBouncers(Collections.singletonList("u1"), "broadcast-1").blockingGet();
            // Reached only if the call succeeded.
            fail();
        } catch (UnauthorizedException e) {
            assertEquals(209, e.getCode());
        }
    }
}
