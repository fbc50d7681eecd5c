/*
 * Gson wrapper for the highlight list that getHighlights returns.
 */
package sns.moments.api.tmg

import com.google.gson.annotations.SerializedName

data class TmgMomentHighlightsResponse(
    @SerializedName("items")
    val items: List<TmgMomentHighlight>
)
