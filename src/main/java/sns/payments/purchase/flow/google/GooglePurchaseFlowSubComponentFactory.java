/*
 * Makes one sub-component per flow fragment, each tied to the shared parent graph and to the
 * fragment it will inject. A null fragment throws NullPointerException before any sub-component is
 * created.
 */
package sns.payments.purchase.flow.google;

import androidx.fragment.app.Fragment;

import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowSubComponent;

import dagger.internal.Preconditions;

/**
 * Makes the per-fragment components of its DaggerGooglePurchaseFlowComponent.
 */
public final class GooglePurchaseFlowSubComponentFactory implements GooglePurchaseFlowSubComponent.Factory {
    public final DaggerGooglePurchaseFlowComponent parent;

    public GooglePurchaseFlowSubComponentFactory(DaggerGooglePurchaseFlowComponent parent) {
        this.parent = parent;
    }

    @Override
    public final GooglePurchaseFlowSubComponent create(Fragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GooglePurchaseFlowSubComponentImpl(this.parent, fragment);
    }
}
