/*
 * Bottom sheet that introduces the inbox; its one control is a close button. InboxFragment shows
 * it while the onboarding flag is false.
 */
package io.wondrous.sns.inbox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import kotlin.jvm.JvmStatic

class InboxOnboardingFragment : SnsBottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.Theme_Sns_BottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_inbox_onboarding_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            // Dismisses even after the host has saved its state, where a plain dismiss would throw
            // IllegalStateException.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun createInstance() = InboxOnboardingFragment()
    }
}
