/*
 * ButterKnife binding for StreamViewersView. It finds the five required child views by id and
 * assigns them to the view's fields, failing if any is missing or of the wrong type. unbind nulls
 * those fields. The view creates the binding on attach and unbinds it on detach.
 */
package com.obbevio.live.stream.viewers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.view.empty.EmptyView1;
import com.obbevio.view.empty.EmptyView2;

public class StreamViewersView_ViewBinding implements Unbinder {
  public StreamViewersView target;

  @UiThread
  public StreamViewersView_ViewBinding(StreamViewersView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, com.obbevio.live.R.id.loadingView, "field 'mLoadingView'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.contentEmpty, "field 'mEmptyView'", EmptyView1.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.loadingError, "field 'mErrorView'", EmptyView2.class);
    target.mHeaderView = Utils.findRequiredView(source, R.id.header, "field 'mHeaderView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    StreamViewersView target = this.target;
    // A second unbind throws IllegalStateException, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.mErrorView = null;
    target.mHeaderView = null;
  }
}
