/*
 * When the dialog is cancelled, asks the stored callback to cancel whatever is keyed by the host's
 * tag; both references are fixed at construction.
 */
package app.ads;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final ThreadUtils callback;
    public final DialogHost host;

    public CancelListener(DialogHost host, ThreadUtils callback) {
        super();
        this.host = host;
        this.callback = callback;
    }

    @Override  // android.content.DialogInterface$OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        this.callback.cancel(this.host.tag);
    }
}
