/*
 * Dagger bindings for the use-boost dialog: they read its arguments from the hosting fragment,
 * build its theme, wrap shared preferences and obtain its ViewModel scoped to that fragment.
 */
package io.wondrous.sns.consumables.useboost

import android.content.SharedPreferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.SavedStateTypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel

import dagger.Module
import dagger.Provides

import com.meetme.util.android.os.getParcelableDataExtra

import io.wondrous.sns.consumables.useboost.data.UseBoostArgs
import io.wondrous.sns.consumables.useboost.data.UseBoostPreference
import io.wondrous.sns.theme.SnsTheme

import javax.inject.Named
import javax.inject.Provider

import kotlin.jvm.JvmStatic

import sns.core.R
import sns.theme.vpaas.SnsFeatureThemeBuilder

@Module
internal object ConsumablesUseBoostModule {

    /**
     * requireArguments throws if the fragment has no arguments. The name qualifier means only
     * injection points asking for "use-boost-args" receive this value.
     */
    @Provides
    @JvmStatic
    @Named("use-boost-args")
    fun providesActiveBoostData(fragment: Fragment): UseBoostArgs =
        fragment.requireArguments().getParcelableDataExtra()

    @Provides
    @JvmStatic
    fun providesTheme(): SnsTheme =
        SnsFeatureThemeBuilder.from(R.attr.snsConsumablesUseBoostDialogStyle)
            .vpaasThemeOverlay(R.style.Sns_Consumables_UseBoostDialogStyle_Vpaas)
            .defaultThemeOverlay(R.style.Sns_Consumables_UseBoostDialogStyle)
            .overlayThemeAttrId(R.attr.snsConsumablesUseBoostDialogThemeOverlay)
            .build()

    /**
     * This binding has no scope, so each request builds a new UseBoostPreference over the injected
     * SharedPreferences.
     */
    @Provides
    fun providesUseBoostPreferencePreference(sharedPreferences: SharedPreferences): UseBoostPreference =
        UseBoostPreference(sharedPreferences)

    @ViewModel
    @Provides
    @JvmStatic
    fun providesViewModel(fragment: Fragment, provider: Provider<ConsumablesUseBoostViewModel>): ConsumablesUseBoostViewModel {
        // ViewModelProvider keyed on the fragment keeps one instance across configuration changes,
        // so the Provider is only used when no instance exists yet.
        return ViewModelProvider(fragment, SavedStateTypedViewModelFactory(provider, fragment))
            .get(ConsumablesUseBoostViewModel::class.java)
    }
}
