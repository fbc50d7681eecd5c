/*
 * Supplies Android fragments for a fragment factory. Each function carries a @FragmentKey naming
 * the fragment class it returns, builds that fragment's own component from the injected
 * dependencies, and asks the component for the fragment.
 */
package io.wondrous.sns.di

import androidx.fragment.app.Fragment

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.places.SnsPlacesComponent
import io.wondrous.sns.profile.edit.details.ProfileEditMyDetailsComponent
import io.wondrous.sns.profile.edit.details.ProfileEditMyDetailsFragment
import io.wondrous.sns.socialmedia.SnsSocialMediaNavigator

import kotlin.jvm.JvmStatic

import sns.cashreward.CashRewardComponent
import sns.cashreward.CashRewardFragment
import sns.dagger.fragment.FragmentKey
import sns.profile.view.formatter.SnsProfileFormattersComponent

object SnsCoreFragmentProvidesModule {

    @JvmStatic
    @FragmentKey(CashRewardFragment::class)
    fun cashRewardFragment(
        configRepository: ConfigRepository
    ): Fragment {
        // A new component is built on every call, and it is given only the config repository.
        return CashRewardComponent.builder()
            .config(configRepository)
            .build()
            .createCashRewardFragment()
    }

    @JvmStatic
    @FragmentKey(ProfileEditMyDetailsFragment::class)
    fun editMyDetailsFragment(
        profileRepository: SnsProfileRepository,
        configRepository: ConfigRepository,
        socialMediaNavigator: SnsSocialMediaNavigator,
        placesComponent: SnsPlacesComponent?,
        formattersComponent: SnsProfileFormattersComponent
    ): Fragment {
        // placesComponent may be null and goes to the builder unchanged, with no check here.
        return ProfileEditMyDetailsComponent.builder()
            .profileRepository(profileRepository)
            .configRepository(configRepository)
            .socialMediaNavigator(socialMediaNavigator)
            .placesComponent(placesComponent)
            .formattersComponent(formattersComponent)
            .build()
            .createMyDetailsFragment()
    }
}
