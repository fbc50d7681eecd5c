/*
 * Opens a photo picker dialog from the broadcast fans fragment. The fragment is set as the target,
 * with the select-photo request id, so the picker's result goes back to it.
 */
package io.wondrous.sns.ui;

import android.view.View;

import sns.core.R;

public final class SelectPhotoClickListener implements View.OnClickListener {

    public final BroadcastFansFragment fragment;

    public SelectPhotoClickListener(BroadcastFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        PhotoPickerFragment dialogFragment = new PhotoPickerFragment();

        dialogFragment.setTargetFragment(fragment,
                R.id.sns_request_select_photo);
        // The dialog is shown without a tag, so it cannot be looked up by tag later.
        dialogFragment.show(fragment.getFragmentManager(),
                null);
    }
}
