/*
 * Wraps another token provider so that every token request first updates the profile and then asks
 * the delegate for the token.
 */
package io.wondrous.sns.live.auth

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.parse.auth.RxParseTokenProvider
import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import javax.inject.Provider

class ParseTokenProviderDemo(
    delegate: RxParseTokenProvider,
    private val profileApiProvider: () -> TmgProfileApi)
    : DelegateParseTokenProvider(delegate) {

    /**
     * Adapts a javax Provider to the lambda form, so the API is resolved on each request.
     */
    constructor(delegate: RxParseTokenProvider, profileApiProvider: Provider<TmgProfileApi>) :
        this(delegate, { profileApiProvider.get() })

    override fun token(): Single<String> {
        // The profile update runs on the IO scheduler, and the delegate's token is subscribed only
        // after it completes. An update error ends the chain without a token.
        return profileApiProvider().updateProfile()
            .subscribeOn(Schedulers.io())
            .andThen(delegate.token())
    }
}
