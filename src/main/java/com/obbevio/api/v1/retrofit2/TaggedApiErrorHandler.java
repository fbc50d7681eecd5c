package com.obbevio.api.v1.retrofit2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbevio.api.v1.model.error.TaggedError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets an API method return its body type directly: the call runs on the caller's thread. An
 * unsuccessful response whose body is the server's error (a JSON object with its {@code code},
 * {@code message} and any {@code data}) is thrown as a {@link TaggedError}; any other as an
 * {@link HttpException}.
 */
public class TaggedApiErrorHandler extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) == Call.class) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return returnType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                try {
                    Response<Object> response = call.execute();
                    if (!response.isSuccessful()) {
                        // Read without using up the body, which the crash log reads again.
                        String body = response.errorBody() != null ? response.errorBody().source().peek().readUtf8() : null;
                        TaggedError error = serverError(body);
                        if (error != null) {
                            throw error;
                        }
                        throw new HttpException(response);
                    }
                    return response.body();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    /**
     * The server's error in an error answer's body, or null when the body holds none.
     */
    static TaggedError serverError(String body) {
        try {
            JsonElement json = body != null ? JsonParser.parseString(body) : null;
            if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("code")) {
                return null;
            }
            JsonObject error = json.getAsJsonObject();
            String message = error.has("message") && !error.get("message").isJsonNull()
                    ? error.get("message").getAsString() : null;
            return new TaggedError(error.get("code").getAsInt(), message, error.get("data"));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
