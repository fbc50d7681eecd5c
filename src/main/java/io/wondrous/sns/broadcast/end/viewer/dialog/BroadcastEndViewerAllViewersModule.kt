/*
 * Supplies the all-viewers dialog's dependencies from its host fragment. It reads the broadcast id
 * and the streamer id from the fragment arguments, and it builds the view model through
 * ViewModelProvider with an assisted factory. Both id providers throw IllegalArgumentException
 * when the arguments bundle is null or the key is missing, so the fragment must be created with
 * both arguments set.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.data.model.userids.TmgUserId
import javax.inject.Named
import kotlin.jvm.JvmStatic

@Module
private object BroadcastEndViewerAllViewersModule {

    @JvmStatic
    @Provides
    @Named("all-viewers-broadcast-id")
    fun providesBroadcastId(fragment: Fragment): String {
        return fragment.arguments?.getString(BroadcastEndViewerAllViewersDialog.ARG_BROADCAST_ID)
            ?: throw IllegalArgumentException("${BroadcastEndViewerAllViewersDialog.ARG_BROADCAST_ID} not found")
    }

    @JvmStatic
    @Provides
    @TmgUserId
    fun providesStreamerId(fragment: Fragment): String {
        return fragment.arguments?.getString(BroadcastEndViewerAllViewersDialog.ARG_STREAMER_ID)
            ?: throw IllegalArgumentException("${BroadcastEndViewerAllViewersDialog.ARG_STREAMER_ID} not found")
    }

    @JvmStatic
    @Provides
    @ViewModel
    fun providesBroadcastEndViewerAllViewersViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): BroadcastEndViewerAllViewersViewModel {
        // ViewModelProvider scopes the instance to the fragment, so the same view model is
        // returned across configuration changes instead of being rebuilt.
        return ViewModelProvider(fragment, factory)
            .get(BroadcastEndViewerAllViewersViewModel::class.java)
    }
}
