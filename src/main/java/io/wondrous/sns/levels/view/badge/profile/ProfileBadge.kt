package io.wondrous.sns.levels.view.badge.profile

import android.graphics.Rect
import com.google.gson.annotations.SerializedName

/**
 * A profile badge as its JSON describes it: images placed by their anchors, gradient layers drawn
 * over them, and the inset of the content inside the badge (sizes in dp).
 */
class ProfileBadge(
    val images: List<Image> = emptyList(),
    val foregrounds: List<Foreground> = emptyList(),
    @SerializedName("contentInset")
    private val inset: Rect? = null
) {

    /** No inset when the badge gives none. */
    fun contentInset(): Rect = inset ?: Rect()

    /**
     * An image at [path] (resolved to a URL by the badge's source), placed by its [anchors]:
     * "top", "left", "right", "bottom" or a whole-number percentage.
     */
    class Image(
        val path: String = "",
        val anchors: List<String> = emptyList()
    )

    /**
     * A rounded gradient layer: [colors] at [positions] along the angle [angleRad], inside [inset].
     */
    class Foreground(
        val colors: IntArray = IntArray(0),
        val positions: FloatArray = FloatArray(0),
        val cornerRadius: Float = 0f,
        val angleRad: Float = 0f,
        val inset: Rect? = null
    )
}
