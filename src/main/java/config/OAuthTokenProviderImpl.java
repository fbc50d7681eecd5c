/*
 * Gets an access token in one blocking HTTP call. getToken() reads the current session and returns
 * null when there is none. Otherwise it posts the session and the secret as a form to the config's
 * server and turns the JSON reply into a LoggedIn status. A failed call or a non-success reply
 * comes out as IOException.
 */
package config;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.wondrous.sns.oauth.OAuthConfig;
import io.wondrous.sns.oauth.OAuthSessionProvider;
import io.wondrous.sns.oauth.TmgOAuthStatus;

import java.io.IOException;

import javax.inject.Inject;

import oauth.OAuthTokenProvider;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Exchanges the app's session for an OAuth access token: the session and the config's secret are
 * posted to the config's server, which answers with the access token and the user id.
 */
public class OAuthTokenProviderImpl implements OAuthTokenProvider {
    public final OAuthSessionProvider sessionProvider;
    public final OkHttpClient client;

    @Inject
    public OAuthTokenProviderImpl(OAuthSessionProvider sessionProvider, OkHttpClient client) {
        this.sessionProvider = sessionProvider;
        this.client = client;
    }

    @Nullable
    @Override
    public TmgOAuthStatus.LoggedIn getToken(OAuthConfig config) throws IOException {
        String session = sessionProvider.getSession();
        // Without a session no request is made, and the caller gets null rather than an exception.
        if (session == null) {
            return null;
        }
        // The path is appended with no separator, so the base URL is expected to end with "/".
        Request request = new Request.Builder()
                .url(config.getBaseUrl() + "oauth/token")
                .post(new FormBody.Builder()
                        .add("session", session)
                        .add("secret", config.getSecret())
                        .build())
                .build();
        // Try-with-resources closes the response even when the check or the parsing below throws.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // The message carries the HTTP status, for example 401, for the caller's logs.
                throw new IOException("OAuth token request failed: " + response.code());
            }
            // A reply that is not a JSON object throws IllegalStateException. A missing
            // access_token or user_id field makes get() return null, which throws
            // NullPointerException.
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return new TmgOAuthStatus.LoggedIn(
                    json.get("access_token").getAsString(),
                    json.get("user_id").getAsString());
        }
    }
}
