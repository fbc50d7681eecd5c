/*
 * Dagger module for the gift menu that provides view models scoped to the hosting activity rather
 * than to the fragment.
 */
package io.wondrous.sns.economy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.broadcast.ads.VideoAdsViewModel
import io.wondrous.sns.ui.OverlayContentViewModel
import kotlin.jvm.JvmStatic

@Module
object GiftMenuModule {

    /**
     * Because requireActivity() is the store owner, fragments in the same activity get the same
     * instance; requireActivity() throws if the fragment is not attached.
     */
    @JvmStatic
    @Provides
    @ViewModel
    fun providesOverlayContentViewModel(fragment: Fragment, factory: ViewModelFactory) =
        ViewModelProvider(fragment.requireActivity(), factory).get(OverlayContentViewModel::class.java)

    @JvmStatic
    @Provides
    @ViewModel
    fun providesVideoAdsViewModel(fragment: Fragment, factory: ViewModelFactory): VideoAdsViewModel {
        return ViewModelProvider(fragment.requireActivity(), factory).get(VideoAdsViewModel::class.java)
    }
}
