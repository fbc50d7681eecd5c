package io.wondrous.sns.androidx.core

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Shows a toast with the text from the fragment's context; nothing when the fragment is detached.
 */
fun Fragment.toast(@StringRes textRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    context?.let { Toast.makeText(it, textRes, duration).show() }
}

fun Fragment.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    context?.let { Toast.makeText(it, text, duration).show() }
}

fun Fragment.longToast(@StringRes textRes: Int) = toast(textRes, Toast.LENGTH_LONG)
