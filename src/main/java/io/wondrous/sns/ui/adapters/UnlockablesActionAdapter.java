package io.wondrous.sns.ui.adapters;

import androidx.annotation.NonNull;

import io.wondrous.sns.data.model.UnlockableProduct;
import io.wondrous.sns.SnsImageLoader;

/**
 * Unlockables list with an action beside the products (for example, getting more of them): a tap
 * on the action runs it.
 */
public class UnlockablesActionAdapter<T extends UnlockableProduct> extends UnlockablesProductAdapter<T> {

    public final Runnable action;

    public UnlockablesActionAdapter(@NonNull OnProductClickListener<T> clickListener,
                                    @NonNull SnsImageLoader imageLoader,
                                    @NonNull Runnable action) {
        super(clickListener, imageLoader);
        this.action = action;
    }
}
