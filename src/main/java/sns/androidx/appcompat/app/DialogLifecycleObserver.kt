/*
 * Base for observers that show at most one dialog tied to a lifecycle. The constructor registers
 * the observer, showInternal dismisses any previous dialog before showing and tracking the new
 * one, and ON_DESTROY dismisses the tracked dialog.
 */
package sns.androidx.appcompat.app

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

abstract class DialogLifecycleObserver(val context: Context, val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    private var dialog: Dialog? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismissDialog()
    }

    fun Dialog.showInternal() {
        dismissDialog()
        show()
        this@DialogLifecycleObserver.dialog = this
    }
}
