package io.wondrous.sns.streamerprofile;

import android.view.View;

/**
 * The streamer profile dialog's collapse arrow: a click closes the dialog.
 */
final class CollapseClickListener implements View.OnClickListener {

    private final StreamerProfileDialogFragment fragment;

    CollapseClickListener(StreamerProfileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
