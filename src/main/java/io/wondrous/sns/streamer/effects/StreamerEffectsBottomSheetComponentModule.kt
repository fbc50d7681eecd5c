/*
 * Supplies the Dagger bindings for the streamer effects bottom sheet. These are its feature theme
 * and a FaceUnity load view model, which is resolved through the injected assisted factory.
 */
package io.wondrous.sns.streamer.effects

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.feed2.FaceUnityAILoadViewModel
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import kotlin.jvm.JvmStatic
import sns.core.R

@Module
object StreamerEffectsBottomSheetComponentModule {

    @JvmStatic
    @Provides
    fun providesSnsTheme(): SnsTheme {
        return SnsFeatureTheme(
            R.attr.snsStreamerSettingsDialogTheme,
            R.style.Sns_StreamerSettingsDialogTheme_Vpaas,
            false,
        )
    }

    @ViewModel
    @Provides
    fun providesFaceUnityLoadViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): FaceUnityAILoadViewModel = ViewModelProvider(fragment, factory).get(FaceUnityAILoadViewModel::class.java)
}
