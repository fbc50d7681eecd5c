/*
 * Parcelable settings for a media pick: item limit, media type and optional MIME filter.
 */
package sns.media.picker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaPickerAdapterArguments(
    val maxItems: Int,
    val visualMediaType: VisualMediaType,
    val mimeTypes: List<String> = emptyList()
) : Parcelable
