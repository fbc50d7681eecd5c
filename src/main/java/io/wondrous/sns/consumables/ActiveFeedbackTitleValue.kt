package io.wondrous.sns.consumables

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * The title of the active item feedback: a plain string, or a plural chosen by a count.
 */
sealed class ActiveFeedbackTitleValue {

    data class Static(@StringRes val resId: Int) : ActiveFeedbackTitleValue()

    data class Plural(@PluralsRes val resId: Int, val count: Int) : ActiveFeedbackTitleValue()
}
