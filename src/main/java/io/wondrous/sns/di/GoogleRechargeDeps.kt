/*
 * Getter-only contract through which a host hands an Android Context and five shared services to
 * code built from these dependencies.
 */
package io.wondrous.sns.di

import android.content.Context
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.logger.SnsLogger

interface GoogleRechargeDeps {
    fun context(): Context
    fun features(): SnsFeatures
    fun imageLoader(): ImageLoader
    fun dataComponent(): SnsDataComponent
    fun logger(): SnsLogger
    fun economyManager(): EconomyManager
}
