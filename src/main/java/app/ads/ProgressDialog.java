/*
 * Dialog built with a fixed theme resource, a window feature request and a window background
 * resource; cancel and show only delegate to Dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;

public final class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context, 16973835);
        requestWindowFeature(1);
        getWindow().setBackgroundDrawableResource(17170445);
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public final void cancel() {
        super.cancel();
    }

    @Override // android.app.Dialog
    public final void show() {
        super.show();
    }
}
