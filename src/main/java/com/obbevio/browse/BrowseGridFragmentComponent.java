package com.obbevio.browse;

import dagger.Subcomponent;

/**
 * Injects the browse grid.
 */
@Subcomponent
public interface BrowseGridFragmentComponent {

    void inject(BrowseGridFragment fragment);
}
