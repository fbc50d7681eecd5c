/*
 * Dagger module that supplies the inbox view model and two preference wrappers built over the
 * injected SharedPreferences.
 */
package io.wondrous.sns.inbox.di

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.inbox.fragment.InboxViewModel
import io.wondrous.sns.inbox.pref.InboxDeleteConfirmPreference
import io.wondrous.sns.inbox.pref.InboxOnboardingPreference
import io.wondrous.sns.rewards.RewardsMenuViewModel
import dagger.Module
import dagger.Provides

@Module
class InboxModule {

    /**
     * The view model is fetched through ViewModelProviders scoped to the given fragment, so the
     * same instance comes back for that fragment's scope instead of a new one per injection; the
     * typed factory builds it only the first time.
     */
    @ViewModel
    @Provides
    fun providesMenuViewModel(fragment: Fragment, factory: TypedViewModelFactory<InboxViewModel>): InboxViewModel =
        ViewModelProviders.of(fragment, factory).get(InboxViewModel::class.java)

    /**
     * There is no scope annotation here, so every injection builds a new wrapper over the same
     * SharedPreferences.
     */
    @Provides
    fun providesInboxDeleteConfirmPreference(sharedPreferences: SharedPreferences): InboxDeleteConfirmPreference {
        return InboxDeleteConfirmPreference(sharedPreferences)
    }

    @Provides
    fun providesInboxOnboardingPreference(sharedPreferences: SharedPreferences): InboxOnboardingPreference {
        return InboxOnboardingPreference(sharedPreferences)
    }
}
