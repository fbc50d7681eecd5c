/*
 * Base activity for the stream store. It supplies the stream tab adapter and attaches a
 * StreamStoreLifeCycle in onCreate. Purchase errors and blocked-user events first get the parent's
 * handling, then a toast or a dialog. Subclasses pass a link id up and must implement linkId().
 */
package com.obbevio.live;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obbevio.billing.BillingError;
import com.obbevio.billing.BillingErrorMapper;
import com.obbevio.fragment.dialog.UserBlockedDialog;
import com.obbevio.store.StoreAwareActivity;
import com.obbevio.util.ToastUtils;

import com.obbevio.adapter.SectionTitlesAdapter;

public abstract class StreamStoreActivity extends StoreAwareActivity {
  public StreamStoreActivity(String linkId) {
    super(linkId);
  }

  @NonNull
  @Override
  public SectionTitlesAdapter createTabsAdapter() {
    return new StreamTabsAdapter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Attached after super.onCreate, and given the saved state so the lifecycle is created along
    // with the activity.
    registerLifeCycleFromOnCreate(new StreamStoreLifeCycle(this), savedInstanceState);
  }

  @Override
  public abstract String linkId();

  @Override
  public void onPurchaseError(@NonNull BillingError error) {
    super.onPurchaseError(error);
    // The toast text comes from mapping the error to a message with this activity as context.
    ToastUtils.showToastText(this, BillingErrorMapper.getString(this, error));
  }

  @Override
  public void showUserBlocked() {
    super.showUserBlocked();
    UserBlockedDialog.show(this);
  }
}
