/*
 * Wraps the TmgSocket connection for quick video chat. startSearch and stopSearch join and leave a
 * per-user notification channel whose path is built from the OAuth interceptor's user id.
 * clearToken drops that interceptor's token.
 */
package io.wondrous.sns.api.tmg.videochat;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.TmgSocket;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class VideoChatSocket extends TmgSocket {

    @Inject
    public VideoChatSocket(@NonNull OkHttpClient client, @NonNull TmgApiConfig config) {
        super(client, config);
    }

    public void clearToken() {
        getOAuthInterceptor().clearToken();
    }

    /**
     * The path is rebuilt from getUserId on every call, so stopSearch leaves the channel
     * startSearch joined only if the user id has not changed in between.
     */
    public Completable startSearch() {
        return subscribe("/" + getOAuthInterceptor().getUserId() + "/quick_chat_notifications");
    }

    public Completable stopSearch() {
        return unsubscribe("/" + getOAuthInterceptor().getUserId() + "/quick_chat_notifications");
    }
}
