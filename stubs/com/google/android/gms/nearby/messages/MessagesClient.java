// Stand-in for Google Play services' Nearby Messages client (play-services-nearby, not served on
// Maven Central). It is an API with a key, as GoogleApiAvailability.checkApiAvailability takes.
// Publishing and subscribing reach no nearby device, so no message is ever found.
package com.google.android.gms.nearby.messages;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class MessagesClient implements HasApiKey<Api.ApiOptions.NoOptions> {

    private static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Nearby.MESSAGES_API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<>());

    private final Context context;
    private final List<Message> published = new ArrayList<>();
    private final List<MessageListener> listeners = new ArrayList<>();
    private final List<StatusCallback> statusCallbacks = new ArrayList<>();

    public MessagesClient(Context context) {
        this.context = context;
    }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        return ApiKey.getSharedApiKey(API, null, null);
    }

    /**
     * Only stores the message and returns an already-succeeded task; the real client's task can
     * fail with a Nearby status code.
     */
    public Task<Void> publish(Message message, PublishOptions options) {
        published.add(message);
        return Tasks.forResult(null);
    }

    public Task<Void> unpublish(Message message) {
        published.remove(message);
        return Tasks.forResult(null);
    }

    public Task<Void> subscribe(MessageListener listener, SubscribeOptions options) {
        listeners.add(listener);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribe(MessageListener listener) {
        listeners.remove(listener);
        return Tasks.forResult(null);
    }

    /**
     * Stored only; unlike the real client, onPermissionChanged is never called.
     */
    public Task<Void> registerStatusCallback(StatusCallback callback) {
        statusCallbacks.add(callback);
        return Tasks.forResult(null);
    }

    public Task<Void> unregisterStatusCallback(StatusCallback callback) {
        statusCallbacks.remove(callback);
        return Tasks.forResult(null);
    }
}
