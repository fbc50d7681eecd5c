package io.wondrous.sns.broadcast.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Holds a broadcast video view together with the controls laid over it; the video view is added
 * at index 0 so the controls stay on top.
 */
open class SnsVideoContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
