package io.wondrous.sns.di;

import io.wondrous.sns.LiveFiltersFragment;

public interface SnsFiltersComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    void inject(LiveFiltersFragment fragment);
}
