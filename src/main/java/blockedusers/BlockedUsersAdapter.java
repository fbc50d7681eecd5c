/*
 * Image item binder for a blocked-user row, built from the inflated row view and the shared image
 * loader.
 */
package blockedusers;

import android.view.View;

import binding.ImageItemBinder;

import app.image2.ImageLoader;

public final class BlockedUsersAdapter extends ImageItemBinder {

  protected BlockedUsersAdapter() {
    super(null, null);

  }

  public BlockedUsersAdapter(View view, ImageLoader imageLoader) {
    super(view, imageLoader);
  }

}
