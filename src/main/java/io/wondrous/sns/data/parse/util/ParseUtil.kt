package io.wondrous.sns.data.parse.util

import io.wondrous.sns.data.model.feed.SnsSearchFilters

/**
 * Helpers of the Parse repositories.
 */
object ParseUtil {

    /**
     * The search filters as the Parse server's settings functions take them: under `filters`, with
     * the keys that [SnsSearchFilters.create] reads back.
     */
    @JvmStatic
    fun filtersAsMap(filters: SnsSearchFilters): Map<String, Any?> = mapOf(
        "filters" to mapOf(
            "gender" to filters.gender,
            "wantsToMeet" to filters.wantsToMeet,
            "country" to filters.country,
            "region" to filters.region,
            "world" to filters.isWorld,
            "languages" to filters.languages,
            "nearMyAge" to filters.isNearMyAge,
            "ethnicities" to filters.ethnicities.map { it.toString() }
        )
    )
}
