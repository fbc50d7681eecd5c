/*
 * Supplies the Next Guest view model to the settings injection graph.
 */
package io.wondrous.sns.nextguest.settings

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.nextguest.NextGuestLiveViewModel
import io.wondrous.sns.nextguest.NextGuestViewModel

/**
 * ViewModel definitions and providers
 */
@Module
internal object NextGuestSettingsModule {

    @Provides
    @ViewModel
    fun providesViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): NextGuestViewModel {
        // Scoping the provider to the activity means fragments of one activity share a single
        // NextGuestLiveViewModel, exposed through its NextGuestViewModel type.
        return ViewModelProvider(activity, factory).get(NextGuestLiveViewModel::class.java) as NextGuestViewModel
    }
}
