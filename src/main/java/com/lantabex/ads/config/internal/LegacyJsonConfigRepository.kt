package com.lantabex.ads.config.internal

import androidx.annotation.RestrictTo

import com.google.gson.JsonElement
import com.lantabex.ads.config.ConfigUtils
import com.lantabex.ads.config.TmgAdsConfigRepository

import io.reactivex.Observable
import io.wondrous.sns.data.config.ConfigContainer

/**
 * Implementation of [TmgAdsConfigRepository] that supports
 * a legacy json config.
 *
 * To be replaced by a real :config repo
 *
 * It takes the raw json and parses it into a [ConfigContainer].
 */
@Deprecated("To be replaced by a real :config repo")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class LegacyJsonConfigRepository(
    private val container: ConfigContainer
) : TmgAdsConfigRepository {

    /**
     * Parses the JSON once, at construction; prefix defaults to "$" and is passed straight to
     * ConfigUtils.toConfigContainer.
     */
    constructor(
        json: JsonElement,
        prefix: String = "$"
    ) : this(ConfigUtils.toConfigContainer(json, prefix))

    /**
     * Every call emits the same container, so the config never changes after construction.
     */
    override fun getAdsConfig(): Observable<ConfigContainer> {
        return Observable.just(container)
    }
}
