/*
 * Supplies the Dagger bindings for video calling: view models built through the assisted factory,
 * the app's video config, a token manager and the shared-secret codecs. The call view model is
 * scoped to the fragment, while the answer-calls one is scoped to the activity, so all fragments
 * in that activity share one instance.
 */
package io.wondrous.sns.videocalling

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.meetme.broadcast.data.tokens.ChannelTokenManager
import com.meetme.broadcast.data.tokens.NoOpTokenManager
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.videocall.VideoCallPlainTextCodec
import io.wondrous.sns.data.model.videocall.VideoCallSharedSecretCodec
import javax.inject.Named
import kotlin.jvm.JvmStatic
import io.wondrous.sns.configurations.VideoConfig

@Module
private object VideoCallModule {

    @ViewModel
    @JvmStatic
    @Provides
    fun providesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): VideoCallViewModel {
        // ViewModelProvider returns the existing instance for this owner, so repeated injection
        // reuses the same view model.
        return ViewModelProvider(fragment, factory).get(VideoCallViewModel::class.java)
    }

    @JvmStatic
    @Provides
    fun providesVideoConfig(appSpecifics: SnsAppSpecifics): VideoConfig {
        return appSpecifics.videoConfig
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesAnswerCallsViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): AnswerCallsViewModel {
        return ViewModelProvider(activity, factory).get(AnswerCallsViewModel::class.java)
    }

    /**
     * Because of the name, only injection points that ask for this qualifier receive
     * NoOpTokenManager.
     */
    @Provides
    @JvmStatic
    @Named("videoCallingChannelTokenManager")
    fun providesChannelTokenManager(): ChannelTokenManager = NoOpTokenManager

    @Provides
    @JvmStatic
    fun providesLocalSharedSecretCodec(): VideoCallSharedSecretCodec {
        // Local secrets use the plain-text codec, while remote public keys go through the default
        // factory below.
        return VideoCallPlainTextCodec
    }

    @Provides
    @JvmStatic
    fun providesRemoteSharedSecretCodecFactory(): VideoCallSharedSecretCodec.Factory {
        return VideoCallSharedSecretCodec.Factory.Default
    }

}
