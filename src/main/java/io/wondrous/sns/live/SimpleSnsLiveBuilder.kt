/*
 * Configures a live SDK builder from an Android Context. App identity fields are read from the
 * package manager and application flags unless a caller sets them. setUrls sets all service URLs
 * at once, each defaulting to a host under one base domain. withProfileBuilder or withUser,
 * allowed once, wraps the parse token provider so that the current user's profile is loaded,
 * customized and registered.
 */
package io.wondrous.sns.live

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.meetme.util.kt.Delegates
import com.meetme.util.kt.toBase64
import io.reactivex.Single
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileBuilder
import io.wondrous.sns.live.user.RegisterProfileUseCase
import io.wondrous.sns.live.user.UserParseTokenProvider

class SimpleSnsLiveBuilder(context: Context) : BaseSnsLiveBuilder(context) {

    /**
     * The stored value is always Base64-encoded; while it is blank, the first read replaces it
     * with an encoded default built from networkName.
     */
    override var oauthSecret: String = ""
        get() {
            if (field.isBlank()) {
                field = "$networkName:secret".toBase64()
            }
            return field
        }
        set(value) {
            // Blank secrets are rejected with IllegalArgumentException, so the getter's default
            // applies only before any assignment.
            require(value.isNotBlank())
            field = value.toBase64()
        }

    override var packageName: String by Delegates.settableLazy {
        context.packageName
    }

    override var variant: String? by Delegates.settableLazy {
        inferVariant(context.packageName)
    }

    override var versionName: String by Delegates.settableLazy {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    override var versionCode: Long by Delegates.settableLazy {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
    }

    override var isDebuggable: Boolean by Delegates.settableLazy {
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /** Reads BUILD_TYPE from the app's BuildConfig, falling back to the debuggable flag. */
    private fun inferVariant(packageName: String): String {
        // A missing class or field, or a value that is not a String, yields null, so the variant
        // falls back to debug or release based on isDebuggable.
        return runCatching {
            Class.forName("$packageName.BuildConfig").getDeclaredField("BUILD_TYPE").get(null) as? String
        }.getOrNull()
            ?: if (isDebuggable) "debug" else "release"
    }

    fun setUrls(
        baseDomain: String? = null,
        tmgApiUrl: String = "https://api.gateway.$baseDomain/",
        tmgRealtimeUrl: String = "wss://tmg-stream.gateway.$baseDomain/",
        oauthUrl: String = "https://auth.gateway.$baseDomain/",
        rewardsUrl: String = "https://rewards.video.$baseDomain/",
        giftAssetsUrl: String = "https://assets.video.$baseDomain/images/gifts/",
        parseApiUrl: String = "https://video-api.gateway.$baseDomain/1",
        parseRealtimeUrl: String = "wss://video-live.gateway.$baseDomain/"
    ) {
        this.tmgApiGatewayUrl = tmgApiUrl
        this.tmgRealtimeUrl = tmgRealtimeUrl
        this.oauthBaseUrl = oauthUrl
        this.rewardsBaseUrl = rewardsUrl
        this.giftAssetsBaseUrl = giftAssetsUrl
        this.parseApiUrl = parseApiUrl
        this.parseRealtimeUrl = parseRealtimeUrl
    }

    fun withProfileBuilder(block: ProfileBuilder.() -> Unit) {
        withUser(createUserProvider(block))
    }

    fun withUser(userProvider: Single<Profile>) {
        // After the first call, parseTokenProvider is a UserParseTokenProvider, so a second call
        // fails here with IllegalStateException.
        check(parseTokenProvider !is UserParseTokenProvider) {
            "withUser() should be called only once. The `userProvider` should always emit the current logged in user."
        }
        val registerProfileUseCase = RegisterProfileUseCase(
            userProvider,
            { snsDataComponent.profile() }
        )

        parseTokenProvider = UserParseTokenProvider(parseTokenProvider, registerProfileUseCase)
    }

    private fun createUserProvider(block: ProfileBuilder.() -> Unit): Single<Profile> {
        // Deferred so that snsDataComponent is read only when the Single is subscribed, not when
        // the builder is configured.
        return Single.defer {
            val repository = snsDataComponent.profile()

            // Only the first profile for the current user id is taken; if the stream completes
            // without one, firstOrError emits NoSuchElementException.
            repository.currentUserId()
                .switchMap { userId -> repository.getUser(userId).toObservable() }
                .firstOrError()
                .map { user -> ProfileBuilder(user).apply(block).build() }
                .doOnSuccess {
                    if (isDebuggable) Log.d("SimpleSnsLiveBuilder", "Current user profile loaded")
                }
        }
    }
}
