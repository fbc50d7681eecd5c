package io.wondrous.sns.ui.adapters;

import androidx.annotation.NonNull;

/**
 * Told which product of a product list the user tapped.
 */
public interface OnProductClickListener<T> {
    void onProductClicked(@NonNull T product);
}
