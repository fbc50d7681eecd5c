package io.wondrous.sns.mvp;

import androidx.annotation.NonNull;

/**
 * Presents to a view of type V while it is attached.
 */
public interface SnsPresenter<V extends SnsView> {

    void onViewAttached(@NonNull SnsView view);

    void onViewDetached();
}
