package io.wondrous.sns.ui;

import androidx.core.util.Consumer;

import kotlin.Unit;

/**
 * Consumer tied to a FansFragment, where kind chooses the reaction. Kind 0 expects a Unit, shows
 * the same error-with-count view as the no-connection state and installs a refreshing action
 * button. Any other kind expects a Boolean and passes it to the fans adapter's location setting.
 */
public final class ActionConsumer implements Consumer {

    public final int kind;

    public final FansFragment fragment;

    @Override
    public final void accept(Object value) {
        FansFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                Unit unit = (Unit) value;
                fragment.multiStateView.showErrorWithCount();
                fragment.multiStateView.setActionBtnOnClickListener(new ActionButtonClickListener(fragment, 3));
                return;
            default:
                Boolean enabled = (Boolean) value;
                fragment.fansAdapter.updateLocationConfig(enabled);
                return;
        }
    }

    public ActionConsumer(FansFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
