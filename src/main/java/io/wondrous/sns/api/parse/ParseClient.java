package io.wondrous.sns.api.parse;

import bolts.Task;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.api.parse.auth.ParseTokenProvider;
import io.wondrous.sns.api.parse.model.SnsParseObjects;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Calls the cloud functions of the Parse server through its REST interface, as the signed-in user.
 */
public class ParseClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final OkHttpClient httpClient;

    public final String serverUrl;

    public final String applicationId;

    public final ParseTokenProvider tokenProvider;

    private volatile String sessionToken;

    public ParseClient(OkHttpClient httpClient, String serverUrl, String applicationId,
            ParseTokenProvider tokenProvider) {
        this.httpClient = httpClient;
        this.serverUrl = serverUrl;
        this.applicationId = applicationId;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Runs the cloud function on the io scheduler and emits its result: maps and lists come as
     * HashMap and ArrayList, a Parse object of a class the library knows as its model
     * ({@link SnsParseObjects#decode}). An error answer of the server fails the Single with its message.
     */
    public Single<Object> callFunction(String name, Map<String, Object> params) {
        return Single.fromCallable(() -> {
            Request request = new Request.Builder()
                    .url(serverUrl + "/functions/" + name)
                    .header("X-Parse-Application-Id", applicationId)
                    .header("X-Parse-Session-Token", sessionToken())
                    .post(RequestBody.create(JSON, new JSONObject(params).toString()))
                    .build();
            try (Response response = httpClient.newCall(request).execute()) {
                JSONObject body = new JSONObject(response.body().string());
                if (!response.isSuccessful()) {
                    throw new IOException(body.optInt("code") + ": " + body.optString("error"));
                }
                return fromJson(body.opt("result"));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Forgets the session token, so that the next call asks the token provider for the next user's.
     */
    public void logout() {
        sessionToken = null;
    }

    /**
     * The user's session token, asked once: calls that start together (a chat's polls) wait for
     * the one answer.
     */
    private synchronized String sessionToken() throws Exception {
        String token = sessionToken;
        if (token == null) {
            Task<String> task = tokenProvider.token(null);
            task.waitForCompletion();
            if (task.isFaulted()) {
                throw task.getError();
            }
            token = sessionToken = task.getResult();
        }
        return token;
    }

    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return SnsParseObjects.decode(map);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
