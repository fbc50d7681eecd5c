package io.wondrous.sns.roadblock

import android.os.Bundle

/**
 * Names the roadblock to show and the arguments it is shown with.
 */
data class SimpleRoadBlockParams(
    val name: String,
    val args: Bundle? = null
)
