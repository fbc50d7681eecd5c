package io.wondrous.sns.economy

import io.wondrous.sns.fragment.SnsDialogFragment
import kotlin.jvm.JvmStatic

/**
 * Menu of the gesture effects a broadcaster can use, shown from the broadcast's effects.
 */
class GesturesDialogFragment : SnsDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = GesturesDialogFragment()
    }
}
