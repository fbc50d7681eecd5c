package io.wondrous.sns.verification.liveness

import android.view.View
import io.wondrous.sns.fragment.SnsFragment

/**
 * The liveness step of the verification flow.
 */
class LivenessFlowFragment : SnsFragment() {

    companion object {
        /** The close click: the liveness flow's screen ends. */
        @JvmStatic
        fun A(fragment: LivenessFlowFragment, view: View) {
            fragment.requireActivity().finish()
        }
    }
}
