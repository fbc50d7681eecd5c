// Stand-in for the Facebook SDK's GraphRequest (sign-in; the served versions need the old support
// libraries): a request to the Graph API that is built but never sent, as no one is signed in.
package com.facebook;

import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final JSONObject graphObject;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    public interface Callback {
    }
}
