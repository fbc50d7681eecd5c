package io.wondrous.sns.data.di;

import io.wondrous.sns.inventory.UserVipTierUseCase;

/**
 * The use cases built over the data component's repositories.
 */
public interface SnsUseCases {

    interface Component {

        UserVipTierUseCase vipTierUpgradeUseCase();
    }
}
