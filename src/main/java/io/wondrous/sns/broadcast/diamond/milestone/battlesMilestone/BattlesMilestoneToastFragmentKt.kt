/*
 * Gives a view one third of its laid-out height in pixels, as a Float.
 */
package io.wondrous.sns.broadcast.diamond.milestone.battlesMilestone

import android.view.View

internal val View.heightThird: Float
    get() = (height / 3f)
