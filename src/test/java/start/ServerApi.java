package start;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.di.DaggerTaggedApiComponent;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.http.Endpoints;
import com.obbevio.api.v1.logger.TaggedApiLogger;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The app's API component on the test's server, for the signed-in user (null: no one signed in).
 */
final class ServerApi {

    private ServerApi() {
    }

    static TaggedApiComponent forUser(MockWebServer server, @Nullable String userId) {
        TaggedApiAuthManager user = new TaggedApiAuthManager() {
            @Override
            public String getUserId() {
                return userId;
            }

            @Override
            public boolean isLoggedIn() {
                return userId != null;
            }
        };
        return DaggerTaggedApiComponent.create(Endpoints.newFixedEndpoint(server.url("/").toString()),
                "app/1.0", cause -> new IOException(cause), new TaggedApiLogger(), new OkHttpClient(), user);
    }
}
