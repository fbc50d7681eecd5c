package io.wondrous.sns.android.app

import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.wondrous.sns.util.SnsThemeHelper

/**
 * Alert dialogs that resolve their looks against the SnsLib theme, like the library's other
 * dialogs.
 */
object SnsAlertDialogBuilder {

    @JvmStatic
    fun create(context: Context): AlertDialog.Builder =
        AlertDialog.Builder(SnsThemeHelper.wrapWithLibraryTheme(context))
}
