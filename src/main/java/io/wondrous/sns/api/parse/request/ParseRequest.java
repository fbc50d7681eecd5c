package io.wondrous.sns.api.parse.request;

import java.util.HashMap;
import java.util.Map;

/**
 * A call to the Parse server and the parameters sent with it.
 */
public abstract class ParseRequest {

    public final Map<String, Object> params = new HashMap<>();

    public static ParseFunctionRequest function(String name) {
        return new ParseFunctionRequest(name);
    }

    public ParseRequest param(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
