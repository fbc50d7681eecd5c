package io.wondrous.sns.data.model.levels

import android.graphics.Color

/**
 * The group a level belongs to, which gives its badge colors and decoration and whether it shows.
 */
data class LevelGroup(
    val id: String,
    val name: String,
    val color: Int,
    val secondaryColor: Int,
    val decoration: DecorationType,
    val isHidden: Boolean,
    val isShowInChat: Boolean
) {

    enum class DecorationType {
        DEFAULT,
        VERTICAL_STRIPES
    }

    companion object {
        /**
         * For a level whose group is not in the catalog.
         */
        @JvmField
        val NONE = LevelGroup(
            id = "",
            name = "",
            color = Color.TRANSPARENT,
            secondaryColor = Color.TRANSPARENT,
            decoration = DecorationType.DEFAULT,
            isHidden = false,
            isShowInChat = false
        )
    }
}
