package com.lantabex.ads.mopub

/** Turns MoPub keywords into the request's comma-separated key:value string and back. */
class MopubKeywordUtils {

    companion object {

        fun toKeywordsString(keywords: List<MopubKeyword>): String =
            keywords.joinToString(",") { "${it.key}:${it.value}" }

        /** An empty string, or a part without a colon, gives no keyword. */
        fun toKeywordsList(keywords: String): List<MopubKeyword> =
            keywords.split(",").mapNotNull { part ->
                val colon = part.indexOf(':')
                if (colon < 0) null else MopubKeyword(part.substring(0, colon), part.substring(colon + 1))
            }
    }
}
