package io.wondrous.sns.streamer.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

internal object StreamerSettingsModule {

    @JvmStatic
    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): StreamerSettingsViewModel {
        return ViewModelProvider(fragment, factory).get(StreamerSettingsViewModel::class.java)
    }

    /**
     * The settings list that [StreamerSettingBottomSheetFragment.newInstance] put in the fragment's arguments,
     * under its STREAMER_SETTINGS_LIST_ARGS key.
     */
    @JvmStatic
    fun provideStreamerSettings(fragment: Fragment): ArrayList<StreamerSettingsArgs> =
        fragment.requireArguments()
            .getParcelableArrayList<StreamerSettingsArgs>("streamer_settings_list_args")!!
}
