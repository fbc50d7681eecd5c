/*
 * Configures a given alert dialog as a generic try-again error with one okay button that has no
 * click listener.
 */
package sns.profile.edit.page.module

import dialogs.BaseAlertDialog

import sns.common.ui.R

internal object GenericErrorDialogSetup: Function1<BaseAlertDialog, Unit> {
    override fun invoke(dialog: BaseAlertDialog) {
        dialog.setMessage(R.string.sns_errors_generic_default_try_again)
        dialog.setPositiveButton(R.string.sns_btn_okay, null)
    }
}
