package com.lantabex.ads.data

/**
 * Targeting keywords for ad requests: those of the app and those describing the user.
 */
interface KeywordProvider {
    val keywords: Map<String, String>
    val userKeywords: Map<String, String>
}
