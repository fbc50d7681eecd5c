// Stand-in for the Facebook SDK's FacebookSdk (sign-in; the served versions need the old support
// libraries): builds POST Graph requests (i) and takes the answers of its feature checks (a, b, c,
// e, g), which switch on nothing, as the SDK's features are not here.
package com.facebook;

import org.json.JSONObject;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static GraphRequest i(AccessToken accessToken, String graphPath, JSONObject graphObject,
            GraphRequest.Callback callback) {
        return new GraphRequest(accessToken, graphPath, graphObject, callback);
    }

    public static void a(boolean enabled) {
    }

    public static void b(boolean enabled) {
    }

    public static void c(boolean enabled) {
    }

    public static void e(boolean enabled) {
    }

    public static void g(boolean enabled) {
    }

    public interface GraphRequestCreator {
        GraphRequest createPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject,
                GraphRequest.Callback callback);
    }
}
