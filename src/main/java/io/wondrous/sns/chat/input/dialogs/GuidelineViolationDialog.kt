/*
 * Shows a single-button modal whose title and message come from string resources; the class only
 * holds the static show entry point.
 */
package io.wondrous.sns.chat.input.dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.fragment.ModalBuilder
import sns.common.ui.R

class GuidelineViolationDialog {

    companion object {
        private const val TAG = "GuidelineViolationDialog"

        @JvmStatic
        fun show(context: Context, fragmentManager: FragmentManager, @StringRes titleStringRes: Int, @StringRes messageStringRes: Int) {
            val b = ModalBuilder(context)
            b.setTitle(context.getString(titleStringRes))
            b.setMessage(context.getString(messageStringRes))
            b.setPositiveBtn(context.getString(R.string.sns_btn_close))
            // TAG is the fragment tag of the shown dialog, so the FragmentManager can look it up
            // later.
            b.build().show(fragmentManager, TAG)
        }
    }
}
