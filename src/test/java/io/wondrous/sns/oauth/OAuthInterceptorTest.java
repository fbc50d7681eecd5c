/*
 * Sends OkHttp calls through the OAuth interceptor to a MockWebServer, with a lambda standing in
 * for the login exchange. With a logged-in status, the token goes out as a Bearer Authorization
 * header, and the interceptor exposes the user id and the status. When the exchange throws, the
 * same IOException comes out of execute and the status stream reports Error.
 */
package io.wondrous.sns.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OAuthInterceptorTest {
    /**
     * JUnit gives each test its own server, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * The config's base URL is not where calls go; each request is built from the mock server's
     * URL.
     */
    private final OAuthConfig config = new OAuthConfig() {
        @Override
        public String getSecret() {
            return "secret";
        }

        @Override
        public String getBaseUrl() {
            return "http://localhost/";
        }
    };

    @Before
    public void setUp() throws IOException {
        server.start();
        // A default MockResponse is a 200 with an empty body. One is queued because each test
        // makes at most one call.
        server.enqueue(new MockResponse());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void requestCarriesProvidedToken() throws Exception {
        // The lambda ignores the config it is given and always returns the same logged-in status,
        // with token "token-1" and user id "42".
        OAuthInterceptor interceptor = new OAuthInterceptor(config, c -> new TmgOAuthStatus.LoggedIn("token-1", "42"));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // Closing the response releases its body so the connection is not left open.
        client.newCall(new Request.Builder().url(server.url("/me")).build()).execute().close();

        assertEquals("Bearer token-1", server.takeRequest().getHeader("Authorization"));
        assertEquals("42", interceptor.getUserId());
        // After one call, the first value of the status stream equals a newly built LoggedIn with
        // the same token and user id, so statuses compare by value.
        assertEquals(new TmgOAuthStatus.LoggedIn("token-1", "42"), interceptor.getOAuthStatus().blockingFirst());
    }

    @Test
    public void failedExchangeSetsErrorStatus() throws Exception {
        IOException refused = new IOException("refused");
        // OkHttp passes an IOException thrown inside an interceptor straight out of execute.
        OAuthInterceptor interceptor = new OAuthInterceptor(config, c -> {
            throw refused;
        });
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        try {
            client.newCall(new Request.Builder().url(server.url("/me")).build()).execute();
            // Reaching this line means the call succeeded despite the failed exchange.
            fail();
        } catch (IOException e) {
            // The caught exception is the very one the lambda threw, not a wrapper.
            assertEquals(refused, e);
        }
        assertTrue(interceptor.getOAuthStatus().blockingFirst() instanceof TmgOAuthStatus.Error);
    }
}
