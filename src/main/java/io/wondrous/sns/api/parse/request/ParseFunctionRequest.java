package io.wondrous.sns.api.parse.request;

import io.reactivex.Single;
import io.wondrous.sns.api.parse.ParseClient;

import java.util.HashMap;

/**
 * A cloud function of the Parse server whose result is an object.
 */
public class ParseFunctionRequest extends ParseRequest {

    public final String name;

    public ParseFunctionRequest(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public Single<HashMap<String, Object>> single(ParseClient client) {
        return client.callFunction(name, params).map(result -> (HashMap<String, Object>) result);
    }
}
