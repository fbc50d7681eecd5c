/*
 * Wraps the Parse server's bouncer cloud functions, whose names start with "sns-bouncer:". Each
 * public method packs its arguments into a fresh map under fixed keys and passes it, with the full
 * function name, to the private call, which forwards to ParseClient.callFunction. The method then
 * casts the decoded result. The Boolean methods cast the result to Boolean, the two list queries
 * cast it to a HashMap, and addBouncer passes it on uncast. The work runs on the io scheduler the
 * client subscribes on.
 */
package io.wondrous.sns.api.parse;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Parse server's bouncer functions: the users a broadcaster lets remove viewers from the
 * broadcasts.
 */
@Singleton
public class ParseBouncerApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseBouncerApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }

    /**
     * Emits the new bouncer (class SnsBouncer) as the client read it.
     */
    public Single<Object> addBouncer(String bouncerId, String broadcastId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bouncerId", bouncerId);
        params.put("broadcastId", broadcastId);
        // If the server answers with an object marked "__type": "Object" of class SnsBouncer, the
        // client has already turned it into a ParseSnsBouncer; other shapes arrive as maps, lists
        // or plain values.
        return call("sns-bouncer:addBouncer", params);
    }

    public Single<Boolean> kickUser(String kickedUserId, String broadcasterId, String broadcastId, Long expiresAt) {
        Map<String, Object> params = new HashMap<>();
        params.put("kickedUserId", kickedUserId);
        params.put("broadcasterId", broadcasterId);
        params.put("broadcastId", broadcastId);
        params.put("expiresAt", expiresAt);
        // A mapper that throws fails the Single, so a result that is not a Boolean ends in a
        // ClassCastException rather than a value.
        return call("sns-bouncer:kickUser", params).map(result -> (Boolean) result);
    }

    @SuppressWarnings("unchecked")
    public Single<HashMap<String, Object>> getBouncers(String userId, String score, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("score", score);
        params.put("pageSize", pageSize);
        // The cast holds only when the result decodes to a plain map; a result the client turned
        // into a model object, or a list, fails the Single with a ClassCastException.
        return call("sns-bouncer:getBouncers", params).map(result -> (HashMap<String, Object>) result);
    }

    @SuppressWarnings("unchecked")
    public Single<HashMap<String, Object>> getBouncersWithUserDetails(String userId, String score, String query,
            int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("score", score);
        params.put("query", query);
        params.put("pageSize", pageSize);
        return call("sns-bouncer:getBouncersWithUserDetails", params)
                .map(result -> (HashMap<String, Object>) result);
    }

    public Single<Boolean> removeUserFromBroadcast(String userId, String broadcastId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("broadcastId", broadcastId);
        return call("sns-bouncer:removeUserFromBroadcast", params).map(result -> (Boolean) result);
    }

    public Single<Boolean> isBouncer(String bouncerId, String broadcasterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bouncerId", bouncerId);
        params.put("broadcasterId", broadcasterId);
        return call("sns-bouncer:isBouncer", params).map(result -> (Boolean) result);
    }

    public Single<Boolean> removeBouncer(String bouncerId, String broadcastId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bouncerId", bouncerId);
        params.put("broadcastId", broadcastId);
        return call("sns-bouncer:removeBouncer", params).map(result -> (Boolean) result);
    }

    public Single<Boolean> removeBouncers(List<String> bouncerIds, String broadcastId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bouncerIds", bouncerIds);
        params.put("broadcastId", broadcastId);
        return call("sns-bouncer:removeBouncers", params).map(result -> (Boolean) result);
    }

    /**
     * This is the one path by which every bouncer function reaches the client; callers pass the
     * fully prefixed name, unlike the other groups' call methods, which add their prefix
     * themselves.
     */
    private Single<Object> call(String function, Map<String, Object> params) {
        return mParseClient.callFunction(function, params);
    }
}
