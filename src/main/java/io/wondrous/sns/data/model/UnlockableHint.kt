package io.wondrous.sns.data.model

import androidx.annotation.ColorInt

/**
 * What a locked unlockable shows to tell how it is unlocked: a pill with [pillText] in [color],
 * and a longer description shown in a tooltip when there is one.
 */
data class UnlockableHint(
    @ColorInt val color: Int,
    val pillText: String,
    val descriptionText: String?
)
