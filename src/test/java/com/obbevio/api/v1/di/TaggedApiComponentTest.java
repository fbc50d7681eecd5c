/*
 * Builds the real API component against a local mock web server and checks both what is sent over
 * the wire and what comes back. The server is started before each test and shut down after it. The
 * component gets a fixed endpoint at the server, a user agent, a stub auth manager for user 42,
 * and an error handler that records the error it receives and returns a prepared IOException. The
 * tests cover an auth-agnostic call, a plain answer, an Rx-typed answer and a network failure.
 */
package com.obbevio.api.v1.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.http.Endpoints;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.api.v1.response.ResolveCoordinatesResponse;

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
import retrofit.RetrofitError;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class TaggedApiComponentTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * Set by the error handler so that a test can read the kind of error it was given.
     */
    private RetrofitError handled;

    /**
     * What the error handler returns; the failure test compares it by identity with the cause of
     * the thrown exception.
     */
    private final IOException answer = new IOException("handled");

    private TaggedApiComponent component;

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

            @Override
            public String getSessionToken() {
                // Auth supplies no session token; the auth-agnostic test sets its own token on the
                // interceptor instead.
                return null;
            }
        };
        component = DaggerTaggedApiComponent.create(Endpoints.newFixedEndpoint(server.url("/").toString()), "app/1.0",
                cause -> {
                    handled = cause;
                    return answer;
                }, new TaggedApiLogger(), new OkHttpClient(), auth);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void authAgnosticCallsCarryTheGivenSessionAndUserAgent() throws InterruptedException {
        server.enqueue(new MockResponse());
        component.taggedAuthAgnosticInterceptor().setSessionToken("token-1");
        component.taggedAuthAgnosticApi().unregisterDeviceToken("token-1");

        // takeRequest blocks until the server has received a request.
        RecordedRequest request = server.takeRequest();
        assertEquals("/unregisterDeviceToken", request.getPath());
        assertEquals("token-1", request.getHeader("Session-Token"));
        assertEquals("app/1.0", request.getHeader("User-Agent"));
        // The token set on the interceptor appears both as the Session-Token header and in the
        // form-encoded body.
        assertEquals("session_token=token-1", request.getBody().readUtf8());
    }

    @Test
    public void plainAnswersComeBackOnTheCallersThreadAndErrorsAreThrown() {
        server.enqueue(new MockResponse().setBody("true"));
        assertTrue(component.vipApi().isVip());

        // The 500 response is thrown to the caller as an HttpException that carries the code,
        // instead of being returned.
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            component.vipApi().isVipCanceled();
            fail();
        } catch (HttpException e) {
            assertEquals(500, e.code());
        }
    }

    @Test
    public void rxObservableCallsAnswerThroughTheObservable() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"location\":{}}"));
        // toBlocking().single() waits for the one emitted value, and the empty location object in
        // the body still produces a non-null location.
        ResolveCoordinatesResponse response = component.placesApi().resolveCoordinates(1.5, 2.5).toBlocking().single();

        assertNotNull(response.getLocation());
        assertEquals("/places/resolveCoordinates", server.takeRequest().getPath());
    }

    @Test
    public void aNetworkFailureGoesThroughTheAppsErrorHandler() throws IOException {
        // Stopping the server first makes the connection fail, and the component reports that
        // failure to the handler as a NETWORK error.
        server.shutdown();
        try {
            component.vipApi().isVip();
            fail();
        } catch (RuntimeException e) {
            // The thrown runtime exception wraps the IOException that the handler returned.
            assertSame(answer, e.getCause());
            assertEquals(RetrofitError.Kind.NETWORK, handled.getKind());
        }
    }
}
