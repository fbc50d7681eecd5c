/*
 * Gift menu of a live broadcast. Before attaching, it fills a holder with the overlay content and
 * video ads view models from a gift menu component. It uses the video gifts view model class and
 * the LIVE recharge source.
 */
package io.wondrous.sns.economy

import android.content.Context
import androidx.core.text.HtmlCompat
import com.meetme.util.android.Toaster
import io.wondrous.sns.broadcast.ads.VideoAdsViewModel
import io.wondrous.sns.di.GiftMenuComponentImpl
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.ui.OverlayContentViewModel
import javax.inject.Inject
import kotlin.jvm.JvmField

/**
 * Gift menu of a live broadcast, for gifts sent to the broadcaster.
 */
class GiftMenuDialogFragment : AbsGiftMenuDialogFragment<VideoGiftsMenuViewModel>() {

    companion object {
        @JvmField
        val TAG: String = GiftMenuDialogFragment::class.java.simpleName
    }

    /**
     * Its lateinit fields throw if read before inject has filled them.
     */
    class GiftMenuDependencies {
        @Inject lateinit var overlayContentViewModel: OverlayContentViewModel
        @Inject lateinit var videoAdsViewModel: VideoAdsViewModel
    }

    private val dependencies = GiftMenuDependencies()

    override fun onAttach(context: Context) {
        val component = fragmentComponent() as SnsFragmentComponentImpl
        // Injection runs before super.onAttach, so the fields are set before the base lifecycle
        // continues.
        GiftMenuComponentImpl(component.diComponent as SnsDiComponent, component).inject(dependencies)
        super.onAttach(context)
    }

    override fun getViewModelClass() = VideoGiftsMenuViewModel::class.java

    /**
     * Also becomes the source name in the tracking info that goes with every gift picked from this
     * menu.
     */
    override fun getRechargeMenuSource() = RechargeMenuSource.LIVE

    /**
     * Shows the special offer's message, given as html, while the menu is open.
     */
    fun showSpecialOfferMessage(message: String) {
        // requireContext throws when the fragment is not attached, so call this only while the
        // menu is showing.
        Toaster.showText(requireContext(), HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
    }
}
