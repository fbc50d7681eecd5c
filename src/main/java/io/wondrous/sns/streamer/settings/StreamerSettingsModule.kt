package io.wondrous.sns.streamer.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object StreamerSettingsModule {

    @ViewModel
    @JvmStatic
    @Provides
    fun providesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): StreamerSettingsViewModel {
        return ViewModelProvider(fragment, factory).get(StreamerSettingsViewModel::class.java)
    }

    /**
     * The entries that StreamerSettingBottomSheetFragment.newInstance put in the arguments under
     * its STREAMER_SETTINGS_LIST_ARGS key; throws when the fragment was made without them.
     */
    @JvmStatic
    @Provides
    fun provideStreamerSettings(fragment: Fragment): ArrayList<StreamerSettingsArgs> {
        return fragment.requireArguments()
            .getParcelableArrayList<StreamerSettingsArgs>("streamer_settings_list_args")!!
    }
}
