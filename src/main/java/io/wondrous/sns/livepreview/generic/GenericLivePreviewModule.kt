/*
 * Supplies injected values for the generic live preview fragment. Each named provider reads one
 * entry from the fragment's argument bundle, and the view model provider creates or reuses a view
 * model scoped to that fragment.
 */
package io.wondrous.sns.livepreview.generic

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import javax.inject.Named

object GenericLivePreviewModule {

    @Named("detailedSourceInfo")
    @JvmStatic
    fun providesDetailedSourceInfo(fragment: Fragment): SnsEventLiveViewBroadcastBody.DetailedSourceInfo? =
        fragment.requireArguments().getParcelable("GenericLivePreviewFr:args:broadcastSource")

    /**
     * Bundle.getLong gives 0 when the key is absent, so a missing argument yields a zero duration.
     * requireArguments still throws if the fragment has no bundle at all.
     */
    @Named("maxVideoDurationInMs")
    @JvmStatic
    fun providesMaxVideoDurationInSec(fragment: Fragment): Long =
        fragment.requireArguments().getLong("GenericLivePreviewFr:args:maxVideoDurationInMs")

    @Named("previewPositionInList")
    @JvmStatic
    fun providesPreviewPositionInList(fragment: Fragment): Int =
        fragment.requireArguments().getInt("GenericLivePreviewFr:args:previewPositionInList")


    @Named("previewType")
    @JvmStatic
    fun providesPreviewType(fragment: Fragment): String =
        fragment.requireArguments().getString("GenericLivePreviewFr:args:previewType")
            ?: ""

    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): GenericLivePreviewViewModel {
        // The view model is keyed by class in the fragment's ViewModelStore, so later calls return
        // the same instance while that store lives.
        return ViewModelProvider(fragment, factory).get(GenericLivePreviewViewModel::class.java)
    }
}
