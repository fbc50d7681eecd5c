/*
 * Reports once whether the generic live preview should be shown, based on live config and, when
 * required, the Wi-Fi state. Construction first injects configRepository through
 * LivePreviewComponent, using the context from the provider. The init block must run before the
 * isGenericLivePreviewEnabled initializer, which reads that repository. The secondary constructors
 * wrap a Fragment, a Context or a ContextAware into that provider.
 */
package io.wondrous.sns.livepreview.common

import android.content.Context
import androidx.activity.contextaware.ContextAware
import androidx.fragment.app.Fragment
import com.meetme.util.android.ConnectivityUtils
import com.meetme.util.kt.Delegates
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.livepreview.di.LivePreviewComponent
import javax.inject.Inject
import javax.inject.Provider

class LivePreviewConfigProvider(contextProvider: Provider<Context>) {

    @Inject
    internal lateinit var configRepository: ConfigRepository

    /**
     * Built on first use, which is the init block below.
     */
    private var injector: SnsInjector<LivePreviewConfigProvider> by Delegates.settableLazy {
        SnsInjector<LivePreviewConfigProvider> {
            LivePreviewComponent.requireProviderComponent(this@LivePreviewConfigProvider, contextProvider.get())
                .previewProviderComponent().inject(it)
        }
    }

    init {
        injector.inject(this)
    }

    internal val isGenericLivePreviewEnabled: Observable<Boolean> =
        configRepository.liveConfig
            .map { config ->
                config.livePreviewConfig.genericLivePreview.let {
                    // For example, enabled with onlyShowOnWifi true and no Wi-Fi gives false.
                    // Wi-Fi is checked when the config arrives, and take(1) keeps only that first
                    // answer.
                    it.enabled && (!it.onlyShowOnWifi || ConnectivityUtils.isWifiConnected(contextProvider.get()))
                }
            }
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    constructor(fragment: Fragment) : this(Provider { fragment.requireContext() })

    constructor(context: Context) : this(Provider { context })

    /**
     * If peekAvailableContext returns null, the !! throws as soon as the init block asks the
     * provider for a context.
     */
    constructor(context: ContextAware) : this(Provider { context.peekAvailableContext()!! })
}
