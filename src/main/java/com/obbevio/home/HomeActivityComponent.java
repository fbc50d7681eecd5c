package com.obbevio.home;

import androidx.annotation.Nullable;

import com.obbevio.model.HomeItem;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * The graph of one HomeActivity: its launch presenter and home view model.
 */
@Subcomponent(modules = { HomeActivityModule.class })
public interface HomeActivityComponent {

    void inject(HomeActivity target);

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        Builder activity(HomeActivity activity);

        /**
         * The home item that was selected before the activity was recreated, if any.
         */
        @BindsInstance
        Builder savedHomeItem(@Nullable HomeItem.HomeItemType homeItemType);

        HomeActivityComponent build();
    }
}
