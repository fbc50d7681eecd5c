/*
 * Gson reads the highlights list from the JSON "items" key into this wrapper.
 */
package sns.stories.api.tmg

import com.google.gson.annotations.SerializedName

data class TmgStoryHighlightsResponse(
    @SerializedName("items")
    val items: List<TmgStoryHighlight>
)
