package com.obbevio.api.v1.retrofit2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbevio.api.v1.model.error.TaggedError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets an API method return its body type directly: the call runs on the caller's thread. An
 * unsuccessful response whose body is the server's error (a JSON object with its {@code code},
 * {@code message} and any {@code data}) is thrown as a {@link TaggedError}; any other as an
 * {@link HttpException}. A return type that a factory added after this one adapts (the RxJava
 * ones) is left to it, and its stream ends in the same {@link TaggedError}.
 */
public class TaggedApiErrorHandler extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) == Call.class) {
            return null;
        }
        // A type that a later factory adapts (the RxJava observables) is adapted by that factory,
        // on a call that answers the server's error as the TaggedError.
        List<CallAdapter.Factory> factories = retrofit.callAdapterFactories();
        for (CallAdapter.Factory factory : factories.subList(factories.indexOf(this) + 1, factories.size())) {
            @SuppressWarnings("unchecked")
            CallAdapter<Object, ?> next = (CallAdapter<Object, ?>) factory.get(returnType, annotations, retrofit);
            if (next != null) {
                return new CallAdapter<Object, Object>() {
                    @Override
                    public Type responseType() {
                        return next.responseType();
                    }

                    @Override
                    public Object adapt(Call<Object> call) {
                        return next.adapt(new ServerErrorCall(call));
                    }
                };
            }
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return returnType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                try {
                    Response<Object> response = new ServerErrorCall(call).execute();
                    if (!response.isSuccessful()) {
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
     * A call whose error answer that holds the server's error ends in that {@link TaggedError}
     * (thrown by execute, failed through enqueue's callback); other answers pass as they are.
     */
    static final class ServerErrorCall implements Call<Object> {
        final Call<Object> call;

        ServerErrorCall(Call<Object> call) {
            this.call = call;
        }

        /** The server's error in the answer, or null for a successful answer or one without it. */
        static TaggedError errorOf(Response<Object> response) throws IOException {
            if (response.isSuccessful() || response.errorBody() == null) {
                return null;
            }
            // Read without using up the body, which the crash log reads again.
            return serverError(response.errorBody().source().peek().readUtf8());
        }

        @Override
        public Response<Object> execute() throws IOException {
            Response<Object> response = call.execute();
            TaggedError error = errorOf(response);
            if (error != null) {
                throw error;
            }
            return response;
        }

        @Override
        public void enqueue(Callback<Object> callback) {
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> answered, Response<Object> response) {
                    TaggedError error;
                    try {
                        error = errorOf(response);
                    } catch (IOException e) {
                        callback.onFailure(ServerErrorCall.this, e);
                        return;
                    }
                    if (error != null) {
                        callback.onFailure(ServerErrorCall.this, error);
                    } else {
                        callback.onResponse(ServerErrorCall.this, response);
                    }
                }

                @Override
                public void onFailure(Call<Object> answered, Throwable t) {
                    callback.onFailure(ServerErrorCall.this, t);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Call<Object> clone() {
            return new ServerErrorCall(call.clone());
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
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
