/*
 * Dagger module for the reward menu: it provides the menu view model through the shared factory
 * and the menu's feature theme, and binds the default reward item factory.
 */
package io.wondrous.sns.rewards

import androidx.fragment.app.Fragment
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import util.ViewModelHelper
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import sns.rewards.R

@Module
abstract class RewardModule {

    @Module
    companion object {
        @ViewModel
        @Provides
        @JvmStatic
        fun providesMenuViewModel(
            fragment: Fragment,
            factory: ViewModelFactory
        ): RewardsMenuViewModel {
            // The view model is obtained for the given fragment through the injected factory; the
            // cast throws if another type comes back.
            return ViewModelHelper.obtainViewModel(
                fragment,
                factory,
                RewardsMenuViewModel::class.java
            ) as RewardsMenuViewModel
        }

        @Provides
        @JvmStatic
        fun providesSnsTheme(): SnsTheme = SnsFeatureTheme(R.attr.snsRewardsMenuTheme, R.style.Sns_RewardsMenu)
    }

    /**
     * Every injection of RewardItem.Factory in this graph receives DefaultRewardItemFactory.
     */
    @Binds
    abstract fun bindsRewardItemFactory(factory: DefaultRewardItemFactory) : RewardItem.Factory
}
