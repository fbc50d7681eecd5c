/*
 * Handles taps on profile-viewer rows. A tap opens the viewer's profile through ShowInteractor
 * only when the viewer's flag check passes. Long clicks call onItemLongClickAction, which does
 * nothing here.
 */
package com.obbevio.profile.viewers;

import android.view.View;

import com.obbevio.api.v1.model.ProfileViewer;
import com.obbevio.browse.grid.item.ShowInteractor;
import com.obbevio.recycler.viewholder.OnDataItemClickListener;
import com.obbevio.recycler.viewholder.OnDataItemLongClickListener;

public class ProfileViewersListener
    implements OnDataItemClickListener<ProfileViewersItemData>, OnDataItemLongClickListener {

  public final ShowInteractor showInteractor;

  public ProfileViewersListener(ShowInteractor showInteractor) {
    this.showInteractor = showInteractor;
  }

  /**
   * Empty hook, also called by the adapter's long-click path.
   */
  public void onItemLongClickAction() {

  }

  @Override public void onClick(View v, ProfileViewersItemData data) {
    ProfileViewer viewer = data.viewer;

    // When the viewer's flag is set, the tap does nothing.
    if (!viewer.obfuscated()) {
      showInteractor.show(viewer.userId());
    }
  }

  @Override public void onItemLongClick(View view, Object data) {
    ProfileViewersItemData viewerData = (ProfileViewersItemData) data;
    onItemLongClickAction();
  }
}
