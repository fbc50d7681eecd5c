package com.lantabex.ads.mopub

import com.mopub.mobileads.MoPubView

/**
 * Adds targeting to a [MoPubView]'s next request and takes it off again once the request is done.
 */
object MopubViewUtils {

    /** Appends [keywords] to the view's keywords. */
    @JvmStatic
    fun attachKeywords(view: MoPubView, keywords: List<MopubKeyword>) {
        view.keywords = MopubKeywordUtils.toKeywordsString(currentKeywords(view.keywords) + keywords)
    }

    /** Removes [keywords] from the view's keywords; others stay. */
    @JvmStatic
    fun detachKeywords(view: MoPubView, keywords: List<MopubKeyword>) {
        view.keywords = MopubKeywordUtils.toKeywordsString(currentKeywords(view.keywords) - keywords)
    }

    /** Appends [keywords] to the view's user data keywords, which carry the user's own data. */
    @JvmStatic
    fun attachUserKeywords(view: MoPubView, keywords: List<MopubKeyword>) {
        view.userDataKeywords = MopubKeywordUtils.toKeywordsString(currentKeywords(view.userDataKeywords) + keywords)
    }

    /** Puts [extras] in the view's local extras, replacing values under the same keys. */
    @JvmStatic
    fun attachLocalExtras(view: MoPubView, extras: List<Pair<String, Any?>>) {
        view.localExtras = view.localExtras + extras
    }

    /** Removes the keys of [extras] from the view's local extras. */
    @JvmStatic
    fun detachLocalExtras(view: MoPubView, extras: List<Pair<String, Any?>>) {
        view.localExtras = view.localExtras - extras.map { it.first }
    }

    private fun currentKeywords(keywords: String?): List<MopubKeyword> =
        if (keywords.isNullOrEmpty()) emptyList() else MopubKeywordUtils.toKeywordsList(keywords)
}
