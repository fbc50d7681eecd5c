/*
 * Provides the overlay fragment's view model to dependency injection by building a
 * ViewModelProvider scoped to that fragment with the assisted factory, so repeated requests for
 * one fragment return the same instance.
 */
package io.wondrous.sns.challenges.realtime.overlayservice

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

import kotlin.jvm.JvmStatic

internal object ChallengesOverlayModule {

    @JvmStatic
    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory,
    ): ChallengesOverlayServiceViewModel =
        ViewModelProvider(fragment, factory)[ChallengesOverlayServiceViewModel::class.java]
}
