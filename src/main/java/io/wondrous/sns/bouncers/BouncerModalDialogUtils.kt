package io.wondrous.sns.bouncers

import android.content.Context
import androidx.annotation.StringRes
import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.fragment.SnsModalDialogFragment
import sns.core.R

/**
 * The bouncers list's dialogs.
 */
object BouncerModalDialogUtils {

    /**
     * Asks to confirm removing bouncers: [message] tells whom, the positive button removes them.
     */
    @JvmStatic
    fun buildRemoveBouncerDialog(
        context: Context,
        message: CharSequence,
        @StringRes positiveButtonText: Int
    ): SnsModalDialogFragment =
        ModalBuilder(context)
            .setTitle(context.getString(R.string.sns_manage_bouncers_confirmation_dialog_title))
            .setMessage(message)
            .setPositiveBtn(context.getString(positiveButtonText))
            .setNegativeBtn(context.getString(R.string.sns_cancel))
            .setThemeStyle(R.style.Sns_ModalDialogTheme_UsersList)
            .build()
}
