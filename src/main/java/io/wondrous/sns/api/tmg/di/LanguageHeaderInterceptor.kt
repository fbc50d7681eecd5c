/*
 * OkHttp interceptor that leaves requests already carrying Accept-Language untouched and otherwise
 * rebuilds them with a value read from the current locale on each call, so locale changes apply to
 * the next request.
 */
package io.wondrous.sns.api.tmg.di

import android.os.Build

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an Accept-Language header built from the display locale unless the request already has one.
 */
@Singleton
class LanguageHeaderInterceptor @Inject constructor() : Interceptor {

    /**
     * Recomputed on every read, e.g. language iw with country IL gives he-IL, and a blank country
     * gives just the mapped language.
     */
    private val acceptLanguage: String get() {
        var lang = getLocale().language
        if (lang.isNullOrBlank()) return "en"
        // Java still reports the legacy ISO codes for these languages
        lang = when (lang) {
            "in" -> "id"
            "iw" -> "he"
            "ji" -> "yi"
            else -> lang
        }
        val country = getLocale().country
        return if (country.isNullOrBlank()) lang else "$lang-$country"
    }

    private fun getLocale(): Locale {
        // Locale.Category.DISPLAY needs API 24 (N); older devices fall back to the single default
        // locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale.getDefault(Locale.Category.DISPLAY)
        } else {
            Locale.getDefault()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // let returns the original request when the header exists, so the builder path runs only
        // when it is absent.
        val newRequest = request.header(HEADER_ACCEPT_LANGUAGE)?.let {
            request
        } ?: request.newBuilder()
            .header(HEADER_ACCEPT_LANGUAGE, acceptLanguage)
            .build()
        return chain.proceed(newRequest)
    }

    companion object {
        const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
    }

}
