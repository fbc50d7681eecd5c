/*
 * Shows a confirmation dialog for deleting one stream and calls Listener.onConfirmToDelete with
 * that stream when the positive button is pressed. The latest dialog is kept in dialog, so the
 * next call, or the owning view on detach, can dismiss it.
 */
package com.obbevio.live.profile.common;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.util.DialogUtils;
import com.obbevio.view.TaggedDialogBuilder;

public class StreamDeleteView {
    public final Context context;
    public final Listener listener;
    public MaterialDialog dialog;

    public StreamDeleteView(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showDeleteDialog(Stream stream) {
        // A dialog still open from an earlier call is dismissed before it is replaced.
        DialogUtils.dismissIfShowing(dialog);

        MaterialDialog.Builder builder = new TaggedDialogBuilder(context);
        // The lambda captures this call's stream, so confirming reports the stream the dialog was
        // opened for.
        builder.onPositive((dialog, which) -> listener.onConfirmToDelete(stream));
        builder.content(R.string.streamer_delete_message);
        MaterialDialog.Builder cancelBuilder = builder.negativeText(R.string.cancel);
        cancelBuilder.positiveText(R.string.delete);

        dialog = cancelBuilder.show();
    }

    public interface Listener {
        void onConfirmToDelete(Stream stream);
    }
}
