package util

import android.view.View
import com.meetme.util.android.helper.InputHelper

/**
 * Hides the soft keyboard bound to this view; true when it was hidden.
 */
fun View.hideKeyboard(): Boolean = InputHelper.hideKeyboard(this)
