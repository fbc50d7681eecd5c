package com.lantabex.ads.mediator

import com.lantabex.ads.plugin.AdPlugin
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Serves ads for [TmgAdRequest]s; mediators wrap one another and the last one asks a network.
 */
interface AdMediator : AdPlugin {

    fun initialize(): Completable

    fun requestAd(request: TmgAdRequest): Observable<out TmgAdResponse>

    /** A short text naming this mediator and those it hands on to, for logs. */
    fun describe(): String

    fun destroy()
}
