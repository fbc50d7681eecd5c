/*
 * Bottom sheet that shows who sent a gift and which gift was sent. show() stores the sender and
 * product args as fragment arguments, and the module reads them back during injection. onAttach
 * injects the theme, view model and image loader from the bingo fragment component before the base
 * class attaches. Once the view exists, the sheet observes the view model. A loaded profile and
 * product pair fills the avatar, name, location, badges and gift row, while a load error shows a
 * toast and closes the sheet.
 */
package sns.bingo.receivedgift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageLoadOptions
import io.wondrous.sns.androidx.core.toast
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialBottomSheetDialogFragment
import io.wondrous.sns.util.Users
import javax.inject.Inject
import sns.bingo.R
import sns.bingo.SnsBingoComponent
import util.SharedHelpers
import android.content.Context
import sns.common.ui.R as CommonR
import sns.vip.res.R as VipR

/**
 * A bottom sheet that shows the profile of a user who has sent a gift
 */
class ReceivedGiftDialogFragment : SnsMaterialBottomSheetDialogFragment() {

    companion object {
        const val TAG = "tag:ReceivedGiftDialogFragment"
        /**
         * Converting args into parcelable arguments is what lets
         * ReceivedGiftDialogModule.providesArgs cast them back to ReceivedGiftInfoArgs.
         */
        internal fun show(fm: FragmentManager, args: ReceivedGiftInfoArgs) {
            ReceivedGiftDialogFragment()
                .apply { arguments = args.toParcelableDataArgs() }
                .show(fm, TAG)
        }
    }

    /**
     * Stays null until onAttach runs injection, so getSnsTheme returns null before attach.
     */
    @Inject
    @JvmField
    var injectedTheme: SnsTheme? = null

    @Inject
    @ViewModel
    internal lateinit var viewModel: ReceivedGiftViewModel

    @Inject
    internal lateinit var imageLoader: ImageLoader

    override fun getSnsTheme(): SnsTheme? = injectedTheme

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the injected members are already set while
        // the base class finishes attaching.
        SnsBingoComponent.requireFragmentComponent(this, context)
            .receivedGiftComponent()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_bingo_received_gift_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userAvatar: ImageView = view.findViewById(R.id.sns_bingo_gift_user_avatar)
        val userName: TextView = view.findViewById(R.id.sns_bingo_gift_user_name)
        val userLocation: TextView = view.findViewById(R.id.sns_bingo_gift_user_location)
        val userTopStreamerBadge: View = view.findViewById(R.id.sns_bingo_gift_user_top_streamer_badge)
        val userTopGifterBadge: ImageView = view.findViewById(R.id.sns_bingo_gift_user_top_gifter_badge)
        val giftName: TextView = view.findViewById(R.id.sns_bingo_gift_name)
        val giftImage: ImageView = view.findViewById(R.id.sns_bingo_gift_image)
        val loadingIndicator: CircularProgressIndicator = view.findViewById(R.id.sns_bingo_gift_data_loading)

        // Avatar options start from the default load options and swap in the default profile
        // drawable as the placeholder.
        val snsImageOptionsDefault = ImageLoadOptions.DEFAULT
        val profileImageOptionsBuilder = SharedHelpers.newOptionsBuilder(snsImageOptionsDefault, snsImageOptionsDefault)
        profileImageOptionsBuilder.placeholder = CommonR.drawable.sns_ic_default_profile_50
        val profileImageOptions = ImageLoadOptions(profileImageOptionsBuilder)

        // Bound to viewLifecycleOwner so updates stop once the view is destroyed; the emitted pair
        // destructures as profile first, then product.
        viewModel.dataLoaded.observe(viewLifecycleOwner) { (profile, product) ->
            loadingIndicator.hide()

            imageLoader.loadImage(profile.profilePicSquare, userAvatar, profileImageOptions)
            userName.text = profile.fullName
            userLocation.text = Users.formatUserLocation(profile)

            userTopStreamerBadge.isVisible = profile.isTopStreamer
            userTopGifterBadge.apply {
                // The badge shows only for a top gifter whose VIP badge is enabled; for example, a
                // top gifter with isShowVipBadge false keeps it hidden. The tier icon is set in
                // both cases.
                val displayVipBadge = profile.isTopGifter && profile.isShowVipBadge
                isVisible = displayVipBadge && profile.isTopGifter
                setImageResource(profile.badgeTier.getTopGifterBadgeIcon())
            }

            // The product name is inserted into the localized "gift sent" message.
            giftName.text = getString(R.string.sns_gift_bingo_gift_sent_message, product.name)
            // The gift image uses the loader's default options, so it has no placeholder, unlike
            // the avatar.
            imageLoader.loadImage(product.productImageUrl, giftImage)
        }

        // Any load error shows a generic message and closes the sheet rather than leaving it with
        // the loading indicator showing.
        viewModel.errorLoadingData.observe(viewLifecycleOwner) {
            toast(CommonR.string.sns_something_went_wrong_error)
            dismiss()
        }
    }

    /**
     * Maps each badge tier to its VIP drawable, and TIER_NONE to the gray pill. The when is used
     * as an expression with no else branch, so a new tier must get its own branch here.
     */
    @DrawableRes
    fun SnsBadgeTier.getTopGifterBadgeIcon(): Int {
        return when (this) {
            SnsBadgeTier.TIER_1 -> VipR.drawable.sns_ic_live_vip_green_16
            SnsBadgeTier.TIER_2 -> VipR.drawable.sns_ic_live_vip_purple_16
            SnsBadgeTier.TIER_3 -> VipR.drawable.sns_ic_live_vip_black_16
            SnsBadgeTier.TIER_4 -> VipR.drawable.sns_ic_live_vip_boss_16
            SnsBadgeTier.TIER_NONE -> VipR.drawable.sns_ic_vip_pill_gray
        }
    }
}
