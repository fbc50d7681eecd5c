/*
 * Drives a ContentLoading view from the active source's state, taking the item count into account.
 * Loading and error screens appear only while the list is empty, so rows already shown stay
 * visible.
 */
package com.obbevio.datasource.util;

import com.obbevio.datasource.ActiveDataSource;
import com.obbevio.view.loading.UiMode;

public class ContentStateAdapter extends NetworkStateAdapter {

    public final UiMode.ContentLoading contentLoading;

    public ContentStateAdapter(final UiMode.ContentLoading contentLoading) {
        this.contentLoading = contentLoading;
    }

    @Override
    public void applyState(final ActiveDataSource.State state, final ActiveDataSource dataSource) {
        // Cases are ActiveDataSource.State ordinals
        switch (state.ordinal()) {
            // Ordinal 0 shows either content or the empty screen, depending on whether any items
            // exist.
            case 0:
                if (dataSource.getCount() > 0) {
                    contentLoading.showContent();
                } else {
                    contentLoading.showContentEmpty();
                }
                break;
            case 1:
                // With 5 items already shown, ordinal 1 changes nothing and the list stays up.
                if (dataSource.getCount() == 0) {
                    contentLoading.showLoading();
                }
                break;
            case 2:
                // Ordinal 2 shows content regardless of the count.
                contentLoading.showContent();
                break;
            case 3:
                // Like ordinal 1, an error replaces the list only when there are no items.
                // Ordinals not listed leave the view as it is.
                if (dataSource.getCount() == 0) {
                    contentLoading.showLoadingError();
                }
                break;
        }
    }
}
