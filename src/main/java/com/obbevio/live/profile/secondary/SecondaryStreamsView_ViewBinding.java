/*
 * Binds the five views of SecondaryStreamsView by id into its fields and clears them again on
 * unbind. ButterKnife.bind in the view's onAttachedToWindow creates it, and onDetachedFromWindow
 * calls unbind.
 */
package com.obbevio.live.profile.secondary;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.view.empty.EmptyView1;
import com.obbevio.view.empty.EmptyView3;

public class SecondaryStreamsView_ViewBinding implements Unbinder {
  public SecondaryStreamsView target;

  @UiThread
  public SecondaryStreamsView_ViewBinding(SecondaryStreamsView target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the source view or has another
    // type, so the layout must hold all five views; some ids come from the com.obbevio.live R
    // class instead of the app's.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.obbevio.live.R.id.contentView, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, com.obbevio.live.R.id.loadingView, "field 'mLoadingView'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView1.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, com.obbevio.live.R.id.errorView, "field 'mErrorView'", EmptyView3.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondaryStreamsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.mErrorView = null;
  }
}
