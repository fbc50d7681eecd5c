package io.wondrous.sns.feed2

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The border line under the next date tabs; shown and hidden together with the tab layout.
 */
class DateTabBottomBorder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
