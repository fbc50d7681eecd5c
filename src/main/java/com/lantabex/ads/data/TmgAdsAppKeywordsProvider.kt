/*
 * Supplies the app's package name and version name as default keywords, and no user keywords.
 */
package com.lantabex.ads.data

import android.content.Context

class TmgAdsAppKeywordsProvider(context: Context) : KeywordProvider {

    companion object {

        const val PARAM_BUNDLE_ID = "bundle"
        const val PARAM_APP_VERSION = "app_version"
        const val PARAM_TEST = "test"
        const val PARAM_CUSTOMER_LIFETIME = "customer_lifetime"
    }

    /**
     * A unique identifier for the application within a platform.
     */
    internal val appId by lazy { context.packageName }

    /**
     * The version name of the application.
     */
    private val appVersion by lazy { context.packageManager.getPackageInfo(appId, 0).versionName }

    /**
     * Built once on first read, which is when the package manager lookup for the version name
     * runs; later reads reuse the same map.
     */
    override val keywords by lazy {
        mapOf(
            PARAM_BUNDLE_ID to appId,
            PARAM_APP_VERSION to appVersion
        )
    }

    override val userKeywords: Map<String, String>
        get() = mapOf()
}
