/*
 * Wires the claim-code screens for Dagger, and every provider takes the hosting Fragment, so the
 * graph building this module must bind that Fragment. The view models come from ViewModelProviders
 * scoped to that fragment, so repeated lookups on one fragment return the same instance. The award
 * list and the redeemed flag are read from the fragment's arguments bundle, which must be filled
 * before injection runs.
 */
package io.wondrous.sns.claimcode.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.claimcode.ClaimCodeFragment
import io.wondrous.sns.claimcode.ClaimCodeSuccessDialog
import io.wondrous.sns.claimcode.ClaimCodeSuccessViewModel
import io.wondrous.sns.claimcode.ClaimCodeViewModel
import io.wondrous.sns.data.model.claimcode.ClaimCodeAward
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Named
import dagger.Provides
import dagger.Subcomponent

internal interface ClaimCode {
    @dagger.Module
    object Module {
        @Provides
        @JvmStatic
        fun providesNavigator(
            fragment: Fragment,
            factory: NavigationController.Factory
        ): NavigationController =
            factory.create(fragment)

        @Provides
        @JvmStatic
        @ViewModel
        fun providesClaimCodeViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<ClaimCodeViewModel>
        ): ClaimCodeViewModel = ViewModelProviders.of(fragment, factory).get(ClaimCodeViewModel::class.java)

        @Provides
        @JvmStatic
        @ViewModel
        fun providesClaimCodeSuccessViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<ClaimCodeSuccessViewModel>
        ): ClaimCodeSuccessViewModel = ViewModelProviders.of(fragment, factory).get(ClaimCodeSuccessViewModel::class.java)

        /**
         * requireArguments throws when the fragment has no bundle, and the !! throws when
         * arg_reward is absent, so injection fails instead of yielding an empty list.
         */
        @Provides
        @JvmStatic
        @Named("claim-code-awards")
        fun providesRewardList(fragment: Fragment): List<ClaimCodeAward> =
            fragment.requireArguments().getParcelableArrayList("arg_reward")!!

        /**
         * getBoolean returns false when arg_already_redeemed is missing, so an absent flag reads
         * as not redeemed.
         */
        @Provides
        @JvmStatic
        @Named("claim-code-already-redeemed")
        fun providesIsAlreadyRedeemed(fragment: Fragment): Boolean =
            fragment.requireArguments().getBoolean("arg_already_redeemed")
    }

    @Subcomponent
    interface Component {
        fun inject(fragment: ClaimCodeFragment)
        fun inject(fragment: ClaimCodeSuccessDialog)
    }
}
