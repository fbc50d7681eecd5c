package io.wondrous.sns.levels.view.badge.profile

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.wondrous.sns.data.model.levels.Level

/**
 * The badge of a user's viewer level on a profile; it shows the level's short name, or its full
 * name when there is no short one.
 */
class ViewerLevelBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun applyLevel(level: Level) {
        text = level.shortName ?: level.name
        contentDescription = level.name
    }
}
