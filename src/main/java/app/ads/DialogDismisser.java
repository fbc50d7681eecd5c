/*
 * Dismisses whatever dialog the DialogHost holds when dismiss is called.
 */
package app.ads;

import android.app.Dialog;

import app.adcore.DismissHandle;

public final class DialogDismisser extends DismissHandle {
    public final DialogHost host;
    public final ThreadUtils threadUtils;

    public DialogDismisser(DialogHost dialogHost, ThreadUtils threadUtils) {
        this.host = dialogHost;
        this.threadUtils = threadUtils;
    }

    @Override
    public final void dismiss() {
        // The dialog is read at call time, so a dialog set after construction is still dismissed,
        // and null means there is nothing to do.
        Dialog dialog = this.host.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
