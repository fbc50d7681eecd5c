package com.lantabex.ads.data

/**
 * Gives no keywords, for where none may be shared.
 */
object NoOpKeywordProvider : KeywordProvider {
    override val keywords: Map<String, String> = emptyMap()
    override val userKeywords: Map<String, String> = emptyMap()
}
