/*
 * Binds the incoming call screen's view model to its fragment and supplies the call data from that
 * fragment's arguments.
 */
package io.wondrous.sns.videocalling.incoming

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.data.model.videocall.VideoCallData
import kotlin.jvm.JvmStatic

@Module
private object IncomingVideoCallModule {

    @ViewModel
    @JvmStatic
    @Provides
    fun providesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): IncomingVideoCallViewModel {
        return ViewModelProvider(fragment, factory).get(IncomingVideoCallViewModel::class.java)
    }

    @JvmStatic
    @Provides
    fun providesVideoCall(fragment: Fragment): VideoCallData {
        // The fragment must have arguments holding a VideoCallData under "video_call".
        // requireArguments and the !! throw during injection if either is missing.
        return fragment.requireArguments().getParcelable<VideoCallData>("video_call")!!
    }

}
