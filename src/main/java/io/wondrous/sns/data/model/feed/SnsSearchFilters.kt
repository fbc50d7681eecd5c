package io.wondrous.sns.data.model.feed

import android.location.Location
import android.os.Parcelable
import io.wondrous.sns.data.model.Ethnicity
import kotlinx.parcelize.Parcelize

/**
 * The live search filters. At most one of [country], [region] and [isWorld] is set.
 */
@Parcelize
class SnsSearchFilters(
    var gender: String? = null,
    var wantsToMeet: String? = null,
    var country: String? = null,
    var region: String? = null,
    var isWorld: Boolean = false,
    var languages: List<String> = emptyList(),
    var isNearMyAge: Boolean = false,
    var ethnicities: List<Ethnicity> = emptyList(),
    var location: Location? = null
) : Parcelable {

    /**
     * True when no filter narrows the search: any gender, anywhere, any language, age and
     * ethnicity.
     */
    val isMostOpened: Boolean
        get() = gender == null && wantsToMeet == null && country == null && region == null &&
            languages.isEmpty() && !isNearMyAge && ethnicities.isEmpty()

    companion object {

        /**
         * Reads the filters that a search result's "filters" map echoes back, or null when the
         * result has none.
         */
        @JvmStatic
        fun create(result: Map<String, Any?>): SnsSearchFilters? {
            val filters = result["filters"] as? Map<*, *> ?: return null
            return SnsSearchFilters(
                gender = filters["gender"] as? String,
                wantsToMeet = filters["wantsToMeet"] as? String,
                country = filters["country"] as? String,
                region = filters["region"] as? String,
                isWorld = filters["world"] as? Boolean ?: false,
                languages = (filters["languages"] as? List<*>)?.filterIsInstance<String>().orEmpty(),
                isNearMyAge = filters["nearMyAge"] as? Boolean ?: false
            )
        }
    }
}
