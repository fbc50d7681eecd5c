/*
 * Fills the four view fields of a PaginateView from a source view by id and type, and clears them
 * again on unbind.
 */
package com.obbevio.mvp;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.view.empty.EmptyView1;
import com.obbevio.view.empty.EmptyView3;

public final class PaginateView_ViewBinding implements Unbinder {
  public PaginateView target;

  @UiThread
  public PaginateView_ViewBinding(PaginateView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name is used in that failure message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView1.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", EmptyView3.class);
  }

  @Override
  public void unbind() {
    PaginateView target = this.target;
    // Because target is nulled below, a second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.errorView = null;
  }
}
