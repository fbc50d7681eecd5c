/*
 * Produces the cash-out page URL as a one-shot stream. The OAuth access token is read when a
 * subscriber subscribes, and a missing token becomes an IllegalArgumentException. A present token
 * is passed to the live API's diamondCashoutUrl call, whose response is reduced to its URL string.
 */
package com.obbevio.sns.rewards;

import com.obbevio.api.v1.TaggedLiveApi;

import io.wondrous.sns.oauth.OAuthInterceptor;

import rx.Observable;

public class CashRewardModel implements CashRewardMvp.Model {

    public final TaggedLiveApi taggedLiveApi;
    public final OAuthInterceptor oauthInterceptor;

    public CashRewardModel(TaggedLiveApi taggedLiveApi, OAuthInterceptor oauthInterceptor) {
        this.taggedLiveApi = taggedLiveApi;
        this.oauthInterceptor = oauthInterceptor;
    }

    @Override
    public Observable<String> rewardUrl() {
        // Deferring reads the token on each subscription, so a token refreshed after rewardUrl()
        // was called is still picked up. A null token is filtered out, which leaves the stream
        // empty, and switchIfEmpty turns that empty stream into the error.
        return Observable.defer(() -> Observable.just(oauthInterceptor.getAccessToken()))
            .filter(accessToken -> accessToken != null)
            .switchIfEmpty(
                Observable.error(new IllegalArgumentException("OAuth token is not available"))
            )
            .flatMap(accessToken -> taggedLiveApi.diamondCashoutUrl(accessToken))
            .map(cashoutUrl -> cashoutUrl.getUrl());
    }
}
