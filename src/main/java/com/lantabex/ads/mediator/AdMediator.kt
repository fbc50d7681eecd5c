package com.lantabex.ads.mediator

import com.lantabex.ads.plugin.AdPlugin
import com.lantabex.ads.utils.Describable
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Serves ads for [TmgAdRequest]s; mediators wrap one another and the last one asks a network.
 */
interface AdMediator : AdPlugin, Describable {

    fun initialize(): Completable

    fun requestAd(request: TmgAdRequest): Observable<out TmgAdResponse>

    fun destroy()

    /** This mediator, where it is one of [mediator]'s type; null otherwise. */
    fun <T : AdMediator> findMediator(mediator: Class<T>): T? = if (mediator.isInstance(this)) mediator.cast(this) else null
}
