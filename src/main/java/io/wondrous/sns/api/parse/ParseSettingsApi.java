package io.wondrous.sns.api.parse;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Parse server's settings functions for the signed-in user.
 */
@Singleton
public class ParseSettingsApi {

    public final ParseClient mParseClient;

    @Inject
    public ParseSettingsApi(ParseClient parseClient) {
        mParseClient = parseClient;
    }

    /**
     * Saves the user's search filters; emits whether the server took them.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Single<Boolean> updateSearchFilters(Map filters) {
        return mParseClient.callFunction("sns-settings:updateSearchFilters", filters)
                .map(result -> (Boolean) result);
    }

    /**
     * Runs the server's settings function {@code function} ("sns-settings:function") with {@code params};
     * emits its result as the client reads it.
     */
    public Single<Object> call(String function, Map<String, Object> params) {
        return mParseClient.callFunction("sns-settings:" + function, params);
    }
}
