/*
 * Dagger module that gives the bouncers screen its theme, search hint, fragment-scoped view model
 * and the factory for its list data source.
 */
package io.wondrous.sns.bouncers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelFactory

import dagger.Module
import dagger.Provides

import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

import javax.inject.Named

import kotlin.jvm.JvmStatic

import sns.core.R

@Module
internal object BouncersModule {

    @JvmStatic
    @Provides
    fun providesSnsTheme() : SnsTheme {
        // Uses the same attribute and style that BouncersFragment wraps its inflater with in
        // onCreateView.
        return SnsFeatureTheme(R.attr.snsBouncersTheme, R.style.Sns_MultiStateView_Bouncers)
    }

    @Provides
    @Named("search_hint")
    fun provideSearchHintResource(fragment: Fragment): String {
        return fragment.getString(R.string.sns_bouncers_users_search_hint)
    }

    @Provides
    @ViewModel
    @JvmStatic
    fun provideViewModel(fragment : Fragment,
                         factory : ViewModelFactory) : BouncersViewModel {
        // Keyed on the fragment, so the provider returns that fragment's existing
        // BouncersViewModel if there is one; otherwise the factory creates it.
        return ViewModelProvider(fragment, factory).get(BouncersViewModel::class.java)
    }

    @Provides
    @JvmStatic
    fun provideBouncersFactory(profileRepository: ProfileRepository, bouncerRepository: BouncerRepository): BouncersDataSource.Factory {
        return BouncersDataSource.Factory(profileRepository, bouncerRepository)
    }
}
