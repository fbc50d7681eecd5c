/*
 * Forwards clicks to listener directly when kind is 0, otherwise through
 * TmgOverrideInfoDialog.handleClick with the same listener and view.
 */
package ui

import android.view.View

import com.lantabex.ads.internal.tools.TmgOverrideInfoDialog

class ClickDelegate(
        @JvmField val kind: Int,
        @JvmField val listener: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 0) {
            listener(v)
        } else {
            TmgOverrideInfoDialog.handleClick(listener, v)
        }
    }
}
