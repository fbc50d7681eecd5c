/*
 * Suppresses a delegate mediator while a privacy statute is active: initialize and requestAd reach
 * the delegate only when the statute check reports inactive, while describe and destroy always
 * reach it.
 */
package com.lantabex.ads.mediator

import com.lantabex.ads.plugin.PluginsRegistry
import com.lantabex.ads.privacy.TmgPrivacyStatuteAwareness
import com.lantabex.ads.utils.describeNext
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * A mediator that differentiates ad requests depending on whether a privacy statute is active.
 */
class PrivacyAwareMediator(
    val delegate: AdMediator,
    private val privacyAwareness: TmgPrivacyStatuteAwareness
) : AdMediator {

    /**
     * Builds the statute awareness from a plugins registry.
     */
    constructor(delegate: AdMediator, plugins: PluginsRegistry) : this(delegate, TmgPrivacyStatuteAwareness(plugins))

    override fun describe(): String {
        return "PrivacyAwareMediator($privacyAwareness)" + delegate.describeNext()
    }

    /**
     * With the statute active, initialization completes at once without initializing the delegate.
     */
    override fun initialize(): Completable = privacyAwareness.isStatuteActive.flatMapCompletable {
        if (it) Completable.complete() else delegate.initialize()
    }

    /**
     * With the statute active, the request completes with no responses rather than with an error.
     */
    override fun requestAd(request: TmgAdRequest): Observable<out TmgAdResponse> =
        privacyAwareness.isStatuteActive
            .flatMapObservable { isStatuteActive ->
                if (isStatuteActive) Observable.empty<TmgAdResponse>() else delegate.requestAd(request)
            }

    override fun destroy() {
        return delegate.destroy()
    }
}
