package com.lantabex.ads.data

/**
 * Maps are rebuilt on every read; on duplicate keys the later provider in the list wins.
 */
class CompositeKeywordsProvider(private val providers: List<KeywordProvider>) : KeywordProvider {

    constructor(vararg providers: KeywordProvider) : this(listOf(*providers))

    /**
     * Default keywords of all providers combined
     */
    override val keywords: Map<String, String>
        get() = providers.flatMap { it.keywords.entries }
            .associate { it.toPair() }

    /**
     * User keywords of all providers combined
     */
    override val userKeywords: Map<String, String>
        get() = providers.flatMap { it.userKeywords.entries }
            .associate { it.toPair() }
}
