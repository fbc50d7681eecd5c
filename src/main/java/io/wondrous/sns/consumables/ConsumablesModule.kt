/*
 * Supplies dependencies for a consumables fragment: view models, plus values read from the
 * fragment's arguments bundle. ConsumablesViewModel is scoped to the fragment.
 * ActiveStreamerBoostViewModel and LevelsGiftsViewModel are scoped to the host activity, so
 * fragments of that activity get the same instance from the same factory. Every argument reader
 * calls requireArguments, which throws when the fragment has no arguments.
 */
package io.wondrous.sns.consumables

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.broadcast.boost.ActiveStreamerBoostViewModel
import io.wondrous.sns.consumables.useboost.data.UseBoostPreference
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.economy.LevelsGiftsViewModel
import javax.inject.Named

internal object ConsumablesModule {

    @ViewModel
    @JvmStatic
    fun providesConsumablesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): ConsumablesViewModel {
        return ViewModelProvider(fragment, factory).get(ConsumablesViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    fun providesActiveStreamerBoostViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): ActiveStreamerBoostViewModel {
        return ViewModelProvider(fragment.requireActivity(), factory).get(ActiveStreamerBoostViewModel::class.java)
    }

    /**
     * The non-null assertion and the cast make a missing or wrongly typed "arg_sort_order" throw
     * when this is injected, instead of yielding null.
     */
    @JvmStatic
    fun providesSortOrderPriority(fragment: Fragment) =
        fragment.requireArguments().getSerializable("arg_sort_order")!! as ConsumablesProductCategoryType

    /**
     * Unlike the serializable readers, these string readers return null when their key is absent.
     */
    @JvmStatic
    @Named("cons-screen-source")
    fun providesScreenSource(fragment: Fragment) =
        fragment.requireArguments().getString("arg_screen_source")

    @JvmStatic
    @Named("cons-broadcast-id")
    fun providesBroadcastId(fragment: Fragment) =
        fragment.requireArguments().getString("arg_broadcast_id")

    @JvmStatic
    @Named("cons-broadcaster-id")
    fun providesBroadcasterId(fragment: Fragment) =
        fragment.requireArguments().getString("arg_broadcaster_id")

    @JvmStatic
    fun providesLevelProgressBar(fragment: Fragment) =
        fragment.requireArguments().getSerializable("arg_level_progress_bar")!! as ConsumablesLevelProgressBarType

    fun providesUseBoostPreferencePreference(sharedPreferences: SharedPreferences) =
        UseBoostPreference(sharedPreferences)

    @JvmStatic
    @ViewModel
    fun providesLevelsGiftsViewModel(fragment: Fragment, factory: ViewModelAssistedFactory) =
        ViewModelProvider(fragment.requireActivity(), factory).get(LevelsGiftsViewModel::class.java)
}
