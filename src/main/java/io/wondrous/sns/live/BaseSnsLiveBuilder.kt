/*
 * Builds the SNS live component graph from settings that a host app assigns on this object. The
 * host sets the lateinit URLs, secrets, app details, `appSpecifics` and `imageLoader`, and may set
 * optional components and mutators; then it calls `build()`. The first read of `snsLive` starts a
 * chain of `lazy` values: the data component, the Parse and TMG components, their APIs, config,
 * economy and the shared token manager. Each `lazy` reads its inputs once, so every setting and
 * mutator must be assigned before the first read of `snsLive`, `snsDataComponent`, `parseApi` or
 * `tmgApi`. Each mutator is applied at most once and is then cleared.
 */
package io.wondrous.sns.live

import android.app.Application
import android.content.Context

import androidx.annotation.RestrictTo
import androidx.core.util.Consumer
import androidx.lifecycle.ProcessLifecycleOwner

import com.meetme.broadcast.data.tokens.AsyncChannelTokenManager
import com.meetme.broadcast.data.tokens.LazyChannelTokenProducer
import com.meetme.broadcast.data.tokens.LruChannelTokenManager
import com.meetme.util.androidx.lifecycle.doOnNextStart
import com.meetme.util.kt.Delegates
import com.meetme.utils.rxjava.NoOpCompletableObserver
import com.selvetor.config.TmgConfigLibrary
import com.selvetor.config.di.TmgConfigComponent
import com.selvetor.sns.features.SnsFeatures

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoaderDelegate
import io.wondrous.sns.SnsLogoutListeners
import io.wondrous.sns.SnsComponentHolder
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.SnsLiveComponentBuilder
import io.wondrous.sns.api.parse.SnsParseApi
import io.wondrous.sns.api.parse.auth.RxParseTokenProvider
import io.wondrous.sns.api.parse.config.ParseServerConfig
import io.wondrous.sns.api.parse.di.ParseApiComponentFactory
import io.wondrous.sns.api.tmg.TmgApiConfig
import io.wondrous.sns.api.tmg.TmgApiLibrary
import io.wondrous.sns.api.tmg.di.AppCharacteristics
import io.wondrous.sns.api.tmg.di.TmgApiComponentFactory
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.data.di.TmgDataComponent
import io.wondrous.sns.data.di.TmgDataComponentFactory
import io.wondrous.sns.data.parse.di.ParseDataComponent
import io.wondrous.sns.economy.SnsEconomy
import io.wondrous.sns.economy.SnsWallet
import io.wondrous.sns.live.auth.ParseTokenProviderOAuth
import io.wondrous.sns.live.di.LazySnsDataComponentFactory
import io.wondrous.sns.logger.perf.SnsPerformanceTracer
import io.wondrous.sns.oauth.OAuthConfig
import io.wondrous.sns.oauth.OAuthConfigData
import io.wondrous.sns.oauth.OAuthInterceptor
import io.wondrous.sns.places.SnsPlacesComponent
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import io.wondrous.sns.tracker.NoopSnsTracker
import io.wondrous.sns.verification.VerificationUiComponent

import oauth.ExchangeSessionProvider

import okhttp3.OkHttpClient

import io.wondrous.sns.broadcast.di.StreamServiceComponent

import io.wondrous.sns.tracker.SnsTracker

import sns.economy.di.SnsEconomyComponent
import sns.economy.di.TmgEconomyDataComponent
import sns.tags.data.SnsTagsDataSource
import sns.tags.data.TagsSource
import sns.tags.di.TagsComponent

/**
 * Nothing is constructed when the object is created. The context's application context must be an
 * `Application`, which is checked when `snsLive` is first built.
 */
public open class BaseSnsLiveBuilder(public val context: Context) {

    // region Attributes

    public lateinit var appSpecifics: SnsAppSpecifics
    /**
     * This is copied into the component builder only when it is non-null; otherwise the builder's
     * own value is kept.
     */
    public var snsFeatures: SnsFeatures? = null

    /**
     * This is copied into the component builder only when it is non-null.
     * `snsLiveComponentMutator` runs after these copies, so it can override the value.
     */
    @Deprecated("Replace with snsLiveComponentMutator", ReplaceWith("snsLiveComponentMutator"))
    public var performanceTracer: SnsPerformanceTracer? = null

    @Deprecated("Replace with snsLiveComponentMutator", ReplaceWith("snsLiveComponentMutator"))
    public var verificationUiComponent: VerificationUiComponent? = null

    /**
     * This is wrapped in `SnsImageLoaderDelegate` when `snsLive` is built. Reading it before it is
     * set throws `UninitializedPropertyAccessException`.
     */
    public lateinit var imageLoader: ImageLoader
    /**
     * This is passed as `appName` in the default `appCharacteristics`.
     */
    public lateinit var networkName: String
    /**
     * This stays 0 in `AppCharacteristics` unless the host sets it.
     */
    public open var versionCode: Long = 0
    public open lateinit var versionName: String
    public open var variant: String? = null
    /**
     * This value is used twice: as `AppCharacteristics.packageName` and as the Parse client key in
     * `parseApi`.
     */
    public open lateinit var packageName: String
    /**
     * This is passed to the Parse API as its debugging flag.
     */
    public open var isDebuggable: Boolean = false
    /**
     * This is read by the default `oauthConfig` block, so it must be set before the OAuth
     * interceptor is created.
     */
    public open lateinit var oauthSecret: String
    public open lateinit var oauthExchangeSessionProvider: ExchangeSessionProvider

    /**
     * This is read by the default `parseServerConfig`. The two TMG URLs and the rewards and gift
     * URLs below are read by the default `tmgUrls`.
     */
    public lateinit var parseApiUrl: String
    public lateinit var parseRealtimeUrl: String
    public lateinit var tmgApiGatewayUrl: String
    public lateinit var tmgRealtimeUrl: String
    public lateinit var rewardsBaseUrl: String
    public lateinit var giftAssetsBaseUrl: String
    public lateinit var oauthBaseUrl: String

    // endregion

    // region TMG

    public var economyConfig: TmgEconomyConfig by Delegates.settableLazy { tmgUrls }
    /**
     * One `SnsTmgUrls` instance serves as both `TmgApiConfig` and `TmgEconomyConfig`. Replacing
     * `tmgUrls` before either value is read changes both defaults together.
     */
    public var tmgApiUrls: TmgApiConfig by Delegates.settableLazy { tmgUrls }
    /**
     * The block reads four lateinit URLs, so any URL left unset throws when this value is built.
     */
    internal open var tmgUrls: SnsTmgUrls by Delegates.settableLazy { SnsTmgUrls(tmgApiGatewayUrl, tmgRealtimeUrl, rewardsBaseUrl, giftAssetsBaseUrl) }
    /**
     * TMG requests go through the shared `oauthInterceptor`. The Parse client builder adds no
     * interceptor; Parse gets its auth from `parseTokenProvider` instead.
     */
    public open var tmgClientBuilder: OkHttpClient.Builder by Delegates.settableLazy {
        httpClientBuilderCreator()
            .addInterceptor(oauthInterceptor)
    }
    /**
     * This stays null unless the host sets it, and it is copied into the component builder only
     * when non-null.
     */
    public var economyManager: EconomyManager? = null

    // endregion

    // region Parse

    public var parseAppId: String = "sns-video"

    /**
     * `appId` comes from `parseAppId`, so a custom app id must be assigned before this config is
     * first read.
     */
    public var parseServerConfig: ParseServerConfig by Delegates.settableLazy {
        SnsParseUrls(
            parseServerUrl = parseApiUrl,
            liveQueryUrl = parseRealtimeUrl,
            appId = parseAppId
        )
    }
    /**
     * By default this wraps the same `oauthInterceptor` that the TMG client uses, so both backends
     * share one OAuth state.
     */
    public open var parseTokenProvider: RxParseTokenProvider by Delegates.settableLazy { ParseTokenProviderOAuth(oauthInterceptor) }
    /**
     * This calls `httpClientBuilderCreator` separately from the TMG client, so each backend gets
     * its own builder instance.
     */
    public open var parseClientBuilder: OkHttpClient.Builder by Delegates.settableLazy { httpClientBuilderCreator() }

    // endregion

    // region OAuth

    public var oauthConfig: OAuthConfig by Delegates.settableLazy { OAuthConfigData(oauthSecret, oauthBaseUrl) }
    /**
     * This is built from `oauthConfig` and `oauthExchangeSessionProvider`, which must both be set
     * before the TMG client or the Parse token provider is created.
     */
    public var oauthInterceptor: OAuthInterceptor by Delegates.settableLazy { OAuthInterceptor(oauthConfig, oauthExchangeSessionProvider) }

    // endregion

    public var appCharacteristics: AppCharacteristics by Delegates.settableLazy {
        // This uses `versionCode` but not `versionName`.
        AppCharacteristics(
            appName = networkName,
            versionCode = versionCode,
            packageName = packageName,
            variant = variant
        )
    }

    // region Misc

    public var snsLogger: SnsTracker = NoopSnsTracker()

    /**
     * This is called once with the component builder, after all defaults and optional values are
     * copied. It is then set to null, so it runs at most once and its captured references are
     * released.
     */
    public var snsLiveComponentMutator: Consumer<SnsLiveComponentBuilder>? = null

    /**
     * This is copied into the component builder only when it is non-null.
     */
    @Deprecated("Replace with snsLiveComponentMutator", ReplaceWith("snsLiveComponentMutator"))
    public var streamServiceComponent: StreamServiceComponent? = null

    /**
     * This is copied into the component builder only when it is non-null.
     */
    @Deprecated("Replace with snsLiveComponentMutator", ReplaceWith("snsLiveComponentMutator"))
    public var tagsComponent: TagsComponent? = null

    /**
     * This is passed as-is, including null, to the profile roadblock builder.
     */
    public var placesComponent: SnsPlacesComponent? = null

    /**
     * This runs after the config and profile repositories are set on the roadblock builder, so it
     * can replace them.
     */
    public var overrideProfileRoadblockComponent: Consumer<ProfileRoadblockComponent.Builder>? = null

    /**
     * This is applied after the defaults in `tmgComponent` and is then set to null.
     */
    public var tmgComponentMutator: Consumer<TmgDataComponent.Builder>? = null

    /*
     * Can optionally be used to logoutAndReset Parse instead of the default logout.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public var forceParseLogoutAndReset: Boolean = false

    // endregion

    ////////////////////////////
    // region: Internal values
    ////////////////////////////

    private val lazyChannelTokenProducer = LazyChannelTokenProducer()

    /**
     * One instance, backed by an LRU manager and the lazy producer, is shared by `tmgComponent`
     * and the data component.
     */
    private val asyncChannelTokenManager: AsyncChannelTokenManager by lazy {
        AsyncChannelTokenManager(LruChannelTokenManager(), lazyChannelTokenProducer)
    }
    /**
     * This is kept as a `Lazy` object rather than a delegate so that `isInitialized` can query it.
     */
    private val snsLiveLazy = lazy {
        // Make sure we have a valid Context instance
        val applicationContext = context.applicationContext
        // The message lambda itself throws, so a non-`Application` context fails here with
        // `IllegalArgumentException`.
        check(applicationContext is Application) { throw IllegalArgumentException("SnsLive requires ApplicationContext to be Application") }

        // Create and init app component
        val componentBuilder = SnsLiveComponentBuilder(applicationContext)
        componentBuilder.logger = snsLogger
        componentBuilder.imageLoader = SnsImageLoaderDelegate(imageLoader)
        componentBuilder.hostAppConfig = appSpecifics
        // Reading `snsDataComponent` here builds the whole data graph: Parse, TMG, config, economy
        // and tags.
        componentBuilder.snsDataComponent = snsDataComponent
        componentBuilder.logoutListeners = SnsLogoutListeners(
            onParseLogout = parseLogoutListener,
            onTmgLogout = tmgLogoutListener,
            onDataLogout = dataComponentLogoutListener
        )
        // This reads the profile roadblock component, which also depends on `snsDataComponent`.
        componentBuilder.profileRoadblockComponent = profileRoadblockComponent
        // Only the Parse data layer serves the upcoming shows; its component is made on first use.
        componentBuilder.upcomingShowsRepository = javax.inject.Provider { parseComponent.upcomingShowsRepo() }

        // Optional configuration
        economyManager?.let { componentBuilder.economyManager = it }
        // Each optional value overwrites the builder's value only when it is non-null.
        snsFeatures?.let { componentBuilder.snsFeatures = it }
        performanceTracer?.let { componentBuilder.performanceTracer = it }
        verificationUiComponent?.let { componentBuilder.verificationUiComponent = it }
        streamServiceComponent?.let { componentBuilder.streamServiceComponent = it }
        tagsComponent?.let { componentBuilder.tagsComponent = it }

        // Give external holder access to this builder
        snsLiveComponentMutator?.accept(componentBuilder)

        // Clear the lambda
        snsLiveComponentMutator = null

        // The component is built only after the mutator runs, so any changes the mutator makes are
        // included.
        val snsLiveComponent = componentBuilder.build()
        // App initialization is passed to `doOnNextStart` on the process lifecycle instead of
        // running here. When it runs, it throws `IllegalArgumentException` if the holder has no
        // component.
        doOnNextStart(ProcessLifecycleOwner.get().lifecycle) {
            val component = requireNotNull(snsLiveComponent.component) { "SnsLiveComponent is not initialized." }
            component.appInitializerProvider.get().init()
        }

        // The holder returned here becomes the cached value of `snsLive`.
        snsLiveComponent
    }

    /**
     * This must be replaced before `tmgClientBuilder` or `parseClientBuilder` is first read, or
     * the default `OkHttpClient.Builder` is used.
     */
    public var httpClientBuilderCreator: () -> OkHttpClient.Builder = { OkHttpClient.Builder() }

    /**
     * This reads `appId` and both URLs from `parseServerConfig`, and uses `packageName` as the
     * client key.
     */
    public val parseApi: SnsParseApi by lazy {
        ParseApiComponentFactory.builder()
            .context(context)
            .applicationId(parseServerConfig.appId)
            .clientKey(packageName)
            .debugging(isDebuggable)
            .parseServerUrl(parseServerConfig.parseServer)
            .liveQueryUrl(parseServerConfig.liveQueryServer)
            .clientBuilder(parseClientBuilder)
            .logger(snsLogger)
            .tokenProvider(parseTokenProvider)
            .build()
    }

    /**
     * `forceParseLogoutAndReset` is read at logout time, so changing it after build still takes
     * effect. The reset completable is subscribed with a no-op observer and is not awaited.
     */
    @Deprecated("Contribute ParseSettings.logout() as an sns-api-parse OnLogoutListener plugin extension")
    private val parseLogoutListener = object : SnsLogoutListeners.OnLogoutListener {
        override fun logout() {
            if (forceParseLogoutAndReset) {
                parseApi.settings().logoutAndReset().subscribe(NoOpCompletableObserver())
            } else {
                parseApi.settings().logout()
            }
        }
    }
    /**
     * This component supplies the video tags source and the upcoming shows repository.
     */
    private val parseComponent: ParseDataComponent by lazy {
        ParseDataComponent.builder()
            .context(context)
            .parseApi(parseApi)
            .build()
    }
    /**
     * `tmgClientBuilder.build()` runs once here, so changes made to the builder afterwards do not
     * reach the TMG API.
     */
    public val tmgApi: TmgApiLibrary by lazy {
        TmgApiComponentFactory.builder()
            .client(tmgClientBuilder.build())
            .config(tmgApiUrls)
            .economyConfig(economyConfig)
            .appCharacteristics(appCharacteristics)
            .logger(snsLogger)
            .applicationLifecycle(ProcessLifecycleOwner.get())
            .build()
    }

    /**
     * This calls the TMG user API logout, which creates `tmgApi` if it does not exist yet.
     */
    @Deprecated("Contribute TmgUserApi.logout() as an sns-api-tmg OnLogoutListener plugin extension")
    private val tmgLogoutListener = object : SnsLogoutListeners.OnLogoutListener {
        override fun logout() {
            tmgApi.userApi().logout()
        }
    }
    /**
     * This depends on `tmgApi`, so building it also builds the TMG client.
     */
    public val tmgConfig: TmgConfigLibrary by lazy {
        TmgConfigComponent.builder()
            .configApi(tmgApi.configApi())
            .logger(snsLogger)
            .build()
    }
    /**
     * `snsEconomy` is read here, which in turn builds the default wallet factory from `tmgApi` and
     * `tmgConfig`.
     */
    private val tmgComponent: TmgDataComponent by lazy {
        val builder = TmgDataComponentFactory.newBuilder()
            .context(context)
            .hostAppConfig(appSpecifics)
            .tmgConfig(tmgConfig)
            .tmgApi(tmgApi)
            .snsEconomy(snsEconomy)
            .tokenManager(asyncChannelTokenManager)
        // This runs after the defaults are set, so it can override them. It is set to null so that
        // it runs once.
        tmgComponentMutator?.accept(builder)
        tmgComponentMutator = null
        builder.build()
    }
    /**
     * The stored component is whatever the mutator returns, so a mutator can wrap or replace the
     * built component.
     */
    private val lazyDataComponent: Lazy<SnsDataComponent> = lazy {
        val dataComponent = LazySnsDataComponentFactory.builder()
            .parse(parseComponent)
            .tmg(tmgComponent)
            .tagsDataSource(tagDataSources)
            .tokenManager(asyncChannelTokenManager)
            .build()
        // The mutator is copied to a local variable first, because the field is reset before the
        // call. The setter always accepts `noOpMutator`.
        val mutator = dataComponentMutator
        // Clear out the reference to prevent leakage
        dataComponentMutator = noOpMutator
        mutator(dataComponent)
    }

    /**
     * Logging out deletes all shared chat records. The completable is fired with a no-op observer.
     */
    @Deprecated("Contribute as individual module OnLogoutListener plugin extensions")
    private val dataComponentLogoutListener = object : SnsLogoutListeners.OnLogoutListener {
        override fun logout() {
            snsDataComponent.sharedChat().deleteAllChatRecords(true)
                .subscribe(NoOpCompletableObserver())
        }
    }

    /**
     * This can be replaced before `snsEconomy` is first read. The default builds a separate TMG
     * economy component from `tmgApi` and `tmgConfig`.
     */
    public var defaultWalletFactory: SnsWallet.Factory by Delegates.settableLazy { TmgEconomyDataComponent.builder().apiLibrary(tmgApi).configLibrary(tmgConfig).build().tmgWalletFactory() }
    /**
     * This is built once and is used only by `tmgComponent`.
     */
    private val snsEconomy: SnsEconomy by lazy { SnsEconomyComponent.builder().context(context).defaultWalletFactory(defaultWalletFactory).build().snsEconomy() }

    ////////////////////////////
    // endregion: Internal values
    ////////////////////////////

    ////////////////////////////
    // region: Builder values
    ////////////////////////////

    public var dataComponentMutator: (SnsDataComponent) -> SnsDataComponent = noOpMutator
        set(value) {
            // After the data component exists, only `noOpMutator` is accepted. Any other value
            // throws `IllegalStateException`.
            check(value == noOpMutator || !lazyDataComponent.isInitialized()) {
                "SnsDataComponent has already been initialized. Cannot set the mutator."
            }
            field = value
        }

    /**
     * This reads the config and profile repositories from `snsDataComponent`, so it forces the
     * data graph to be built.
     */
    public val profileRoadblockComponent: ProfileRoadblockComponent by lazy {
        val builder = ProfileRoadblockComponent.builder()
            .configRepository(snsDataComponent.config())
            .profileRepository(snsDataComponent.profile())
            .placesComponent(placesComponent)
        overrideProfileRoadblockComponent?.accept(builder)
        builder.build()
    }

    ////////////////////////////
    // endregion: Builder values
    ////////////////////////////

    private val tagDataSources: Map<TagsSource, SnsTagsDataSource> by lazy { hashMapOf(TagsSource.VIDEO to parseComponent.tagsSource()) }

    // region External access

    // Once this getter is touched, the client will have no opportunity to configure the component.
    public val snsLive: SnsComponentHolder by snsLiveLazy

    /**
     * This is true only after `snsLive` has been built. Reading `snsDataComponent` alone does not
     * change it.
     */
    public val isInitialized: Boolean
        get() = snsLiveLazy.isInitialized()

    /**
     * The value comes from `lazyDataComponent`, which has already had the mutator applied.
     */
    public val snsDataComponent: SnsDataComponent by lazyDataComponent

    /**
     * Every call returns the same cached holder. Only the first call triggers construction.
     */
    public fun build(): SnsComponentHolder = snsLive

    // endregion

    public companion object {
        private const val TAG = "BaseSnsLiveBuilder"
    }
}

// Leaves the data component unchanged
private val noOpMutator: (SnsDataComponent) -> SnsDataComponent = { it }
