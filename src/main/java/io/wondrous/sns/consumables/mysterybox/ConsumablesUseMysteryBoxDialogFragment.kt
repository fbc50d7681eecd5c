/*
 * Bottom-sheet dialog for opening mystery boxes: tapping the Lottie chest asks the view model to
 * use a box, and the view model then drives playback, texts and errors through observed streams.
 * The chest animation is loaded by URL through ChestAnimationUrlHandler. The won item's image is
 * fetched once per URL, cached, and fed into the animation's image asset through an image asset
 * delegate. After a win, a short fade swaps the title texts for the you-won texts, and an
 * open-next button rewinds the chest and requests another box. The animation sits in the dialog's
 * container outside the sheet and is shifted by hand as the sheet is dragged down.
 */
package io.wondrous.sns.consumables.mysterybox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.ViewAnimations
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.fragment.getColor
import com.meetme.util.androidx.fragment.getDimensionPixelSize
import com.meetme.util.androidx.lifecycle.observe
import com.meetme.util.androidx.lifecycle.observeDistinct
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.androidx.core.toast
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.droprate.mysterybox.MysteryBoxDropRateDialogFragment
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialBottomSheetDialogFragment
import io.wondrous.sns.theme.resolveAttribute
import io.wondrous.sns.util.extensions.ignoreExpandedStateIfHeightIsLessThanPeekHeight
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setTextOrHideIfEmpty
import javax.inject.Inject
import kotlin.math.abs
import sns.core.R

class ConsumablesUseMysteryBoxDialogFragment : SnsMaterialBottomSheetDialogFragment() {

    companion object {

        const val TAG = "mystery_box_use_dialog_tag"
        /**
         * Id of the composition image asset that is replaced by the won item's image;
         * resetWinningImageAsset and the image asset delegate both match on it.
         */
        private const val LOTTIE_IMAGE_KEY = "image_0"
        private const val DEFAULT_LOTTIE_ANIM_NAME = "mystery-box-chest-generic.json"

        /**
         * Stores the args as fragment arguments, which the framework restores when the fragment is
         * recreated.
         */
        private fun newInstance(args: ConsumablesMysteryBoxUseArgs): ConsumablesUseMysteryBoxDialogFragment {
            return ConsumablesUseMysteryBoxDialogFragment().apply {
                arguments = args.toParcelableDataArgs()
            }
        }

        /**
         * Shows this dialog if it isn't yet visible
         */
        internal fun showIfMissing(
            fragmentManager: FragmentManager,
            args: ConsumablesMysteryBoxUseArgs,
            tag: String = TAG
        ) {
            // The tag lookup stops a second copy from stacking. With the default tag, a dialog
            // already shown under TAG blocks a new one even if its args differ.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                newInstance(args).show(fragmentManager, tag)
            }
        }
    }

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @ViewModel
    @Inject
    internal lateinit var viewModel: ConsumablesUseMysteryBoxViewModel

    @Inject
    @JvmField
    internal var injectedTheme: SnsTheme? = null

    override fun getSnsTheme(): SnsTheme? = injectedTheme

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var youWonTitleView: TextView
    private lateinit var youWonDescriptionView: TextView
    private lateinit var youWonAnimator: Animator

    /**
     * Rescaled images keyed by image URL. The thumbnail pipeline in onViewCreated fills it and the
     * image asset delegate reads it, so a URL won twice is loaded only once.
     */
    private val cachedRescaledImages = mutableMapOf<String, Bitmap>()
    /**
     * URL of the latest win, or null between openings; the delegate looks it up in the cache and
     * falls back to the asset's own bitmap when it is null or not cached.
     */
    private var winningImageUrl: String? = null
    /**
     * Size of the composition's LOTTIE_IMAGE_KEY asset, copied in resetWinningImageAsset; zero
     * until a composition with that asset has loaded.
     */
    internal var winningAssetWidth: Int = 0
    internal var winningAssetHeight: Int = 0

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields, including the theme
        // returned by getSnsTheme, are set before any later callback reads them.
        val fragmentComponent = snsFragmentComponent() as SnsFragmentComponentImpl
        ConsumablesUseMysteryBoxComponentImpl(fragmentComponent.snsDiComponent as SnsDiComponent, fragmentComponent.snsFragmentComponentImpl)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { di -> (di as BottomSheetDialog).ignoreExpandedStateIfHeightIsLessThanPeekHeight() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_consumables_use_mystery_box_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a running you-won fade so its update listener no longer changes alpha on views of
        // the destroyed hierarchy.
        youWonAnimator.cancel()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView = view.findViewById(R.id.sns_consumables_use_mystery_box_title)
        descriptionView = view.findViewById(R.id.sns_consumables_use_mystery_box_description)
        youWonTitleView = view.findViewById(R.id.sns_consumables_use_mystery_box_you_won_title)
        youWonDescriptionView = view.findViewById(R.id.sns_consumables_use_mystery_box_you_won_description)
        val progressBarView = view.findViewById<View>(R.id.sns_consumables_mystery_box_progress_bar)
        val quantityView = view.findViewById<TextView>(R.id.sns_consumables_mystery_box_quantity)

        view.findViewById<View>(R.id.sns_consumables_use_mystery_box_info_icon)
            .setOnClickListener {
                viewModel.infoClicked()
            }

        val lottieClickView: View =
            view.findViewById(R.id.sns_consumables_mystery_box_lottie_click_view)
        // Single-use tap: the listener removes itself so repeated taps during playback cannot use
        // several boxes. It is set again when a composition loads and after a network error.
        val lottieClickListener = View.OnClickListener {
            viewModel.useMysteryBox()
            lottieClickView.setOnClickListener(null)
        }

        val animationView = LottieAnimationView(requireContext()).apply {
            // Runs for every composition set on the view, whether loaded from the URL or from the
            // fallback asset. It hides the progress bar, enables the tap, and clears the winning
            // asset's bitmap while recording its size.
            addLottieOnCompositionLoadedListener(object : LottieOnCompositionLoadedListener {
                override fun onCompositionLoaded(composition: LottieComposition) {
                    progressBarView.visibility = View.GONE
                    lottieClickView.setOnClickListener(lottieClickListener)
                    resetWinningImageAsset(composition)
                    // For the LOTTIE_IMAGE_KEY asset, the delegate returns the cached image for
                    // winningImageUrl when there is one; every other asset keeps its own bitmap.
                    setImageAssetDelegate { asset ->
                        when (asset.id) {
                            LOTTIE_IMAGE_KEY -> cachedRescaledImages[winningImageUrl] ?: asset.bitmap
                            else -> asset.bitmap
                        }
                    }
                }
            })
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = viewModel.onAnimationEnd()
                override fun onAnimationRepeat(animation: Animator) = viewModel.onAnimationRepeat()
            })
        }

        // Starts hidden and transparent until showOpenNext fades it in. Its click rewinds the
        // chest and drops the previous image from the asset. It also hides itself at once, fades
        // back to the title texts and requests the next box.
        val openNextView = (view as ViewGroup).inflate(R.layout.sns_consumables_use_mystery_open_next_view, false).apply {
            alpha = 0f
            visibility = View.GONE
            setOnClickListener { clicked ->
                winningImageUrl = null
                animationView.cancelAnimation()
                animationView.progress = 0f
                animationView.composition?.let(::resetWinningImageAsset)
                ViewAnimations.animateVisibility(0L, View.GONE, clicked).start()
                setYouWonViewsAlpha(0f)
                viewModel.useMysteryBox()
            }
        }

        val openNextViewLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ).apply {
            bottomMargin = getDimensionPixelSize(R.dimen.sns_use_mystery_box_open_next_margin_bottom)
        }

        // The chest and the open-next button share one container so both move together when the
        // sheet slides.
        val animationContainer = FrameLayout(requireContext()).apply {
            addView(animationView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(openNextView, openNextViewLayoutParams)
        }

        (requireDialog() as BottomSheetDialog).apply {
            // Added to the dialog's container rather than inside the sheet, so it does not travel
            // with the sheet on its own; onSlide below shifts it instead.
            findViewById<ViewGroup>(com.google.android.material.R.id.container)
                ?.addView(animationContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.also { sheet ->
                BottomSheetBehavior.from(sheet)
                    .apply {
                        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                            // Captured lazily on the first onSlide call, before that call applies
                            // any shift, so it holds the unshifted y.
                            private val initialAnimationContainerY by lazy { animationContainer.y }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                // Only offsets between collapsed and hidden move it, giving y =
                                // initial + |offset| * height. With a height of 800 and an offset
                                // of -0.25, y = initial + 800 - 0.75 * 800 = initial + 200; at 0
                                // it returns to the initial y.
                                if (slideOffset <= 0) {
                                    animationContainer.y =
                                        initialAnimationContainerY + bottomSheet.height - (1 - abs(slideOffset)) * bottomSheet.height
                                }
                            }

                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                            }
                        })
                    }
            }
        }

        // Set callbacks
        viewModel.frameUpdates.observe(viewLifecycleOwner, MysteryBoxFrameObserver(animationView))
        viewModel.playAnimation.observe(viewLifecycleOwner, MysteryBoxPlayAnimationObserver(animationView))
        viewModel.openDropRate.observe(viewLifecycleOwner, { args ->
            MysteryBoxDropRateDialogFragment.showIfMissing(childFragmentManager, args)
        })

        // Set title
        viewModel.title.observe(viewLifecycleOwner, { title ->
            titleView.text = title
        })

        viewModel.quantity.observe(viewLifecycleOwner, MysteryBoxQuantityObserver(quantityView, this))

        viewModel.description.observe(viewLifecycleOwner, { description ->
            descriptionView.setTextOrHideIfEmpty(description)
        })

        viewModel.animationUrl.observeDistinct(viewLifecycleOwner, ChestAnimationUrlHandler(
            progressBarView = progressBarView,
            fragment = this,
            animationView = animationView
        ))

        val textColorPrimary = requireContext().resolveAttribute(android.R.attr.textColorPrimary)
        val textColorPrimaryColor = getColor(textColorPrimary)
        val youWonText = getString(R.string.sns_consumables_mystery_box_congrats_you_won)
        // A null amount counts as 0. Only counts above 1 pass the number as a format argument; for
        // 0 and 1 only the name is passed, so those plural forms take a single argument.
        viewModel.useMysteryBoxSuccess.observe(viewLifecycleOwner, { args ->
            val rewardCount = args.amount ?: 0
            val nameAndAmount: SpannableString = (if (rewardCount > 1) {
                resources.getQuantityString(R.plurals.sns_consumables_mystery_box_win_name_and_amount, rewardCount, args.name, rewardCount)
            } else {
                resources.getQuantityString(R.plurals.sns_consumables_mystery_box_win_name_and_amount, rewardCount, args.name)
            }).let(::SpannableString)
            nameAndAmount.apply {
                // Bold and the primary text color cover every character but the last. For a
                // 12-character string the spans cover indices 0 to 10 and leave index 11 unstyled.
                setSpan(StyleSpan(Typeface.BOLD), 0, length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(textColorPrimaryColor), 0, length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            youWonDescriptionView.text = SpannableStringBuilder().apply {
                append(youWonText)
                append(" ")
                append(nameAndAmount)
            }
        })
        // doOnNext records each win's URL before the filter, so winningImageUrl updates even for
        // empty or already cached URLs, while only new non-empty URLs start a load.
        // switchMapSingle drops a pending load when a newer win arrives.
        viewModel.useMysteryBoxSuccess.map(WinArgsImageUrlMapper)
            .doOnNext { this.winningImageUrl = it }
            .filter { it.isNotEmpty() && cachedRescaledImages[it] == null }
            .switchMapSingle(MysteryBoxThumbnailLoader(this))
            .observe(viewLifecycleOwner, { (thumbnail, bitmap) ->
                cachedRescaledImages[thumbnail] = bitmap
            })

        // A 300 ms fade from 0 to 1 that calls setYouWonViewsAlpha on each frame and notifies the
        // view model when it ends.
        youWonAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { setYouWonViewsAlpha(it.animatedValue as Float) }
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator?) {}

                override fun onAnimationEnd(animator: Animator?) {
                    viewModel.onYouWonAnimationEnd()
                }

                override fun onAnimationCancel(animator: Animator?) {}

                override fun onAnimationStart(animator: Animator?) {}
            })
        }

        viewModel.showOpenNext.observe(viewLifecycleOwner, {
            ViewAnimations.animateVisibility(300L, View.VISIBLE, openNextView).start()
        })
        viewModel.playYouWonAnimation.observe(viewLifecycleOwner, {
            youWonAnimator.start()
        })

        viewModel.errorMaintenance.observe(viewLifecycleOwner, {
            toast(R.string.sns_video_calling_maintenance_error_dialog_message, Toast.LENGTH_LONG)
            dismiss()
        })

        // A network error keeps the dialog open: the chest rewinds and the tap is enabled again so
        // the user can retry. Maintenance and unknown errors dismiss the dialog instead.
        viewModel.errorNetwork.observe(viewLifecycleOwner, {
            toast(sns.common.ui.R.string.sns_error_unknown_check_connection, Toast.LENGTH_LONG)
            animationView.cancelAnimation()
            animationView.progress = 0f
            lottieClickView.setOnClickListener(lottieClickListener)
        })

        viewModel.errorUnknown.observe(viewLifecycleOwner, {
            toast(sns.common.ui.R.string.sns_something_went_wrong_error, Toast.LENGTH_LONG)
            dismiss()
        })
    }

    /**
     * The you-won texts take the given alpha and the title texts take the remainder, so at 0.3 the
     * you-won views are at 0.3 and the title views are at 0.7.
     */
    private fun setYouWonViewsAlpha(alpha: Float) {
        youWonTitleView.alpha = alpha
        youWonDescriptionView.alpha = alpha
        titleView.alpha = 1f - alpha
        descriptionView.alpha = 1f - alpha
    }

    /**
     * Finds the LOTTIE_IMAGE_KEY asset, stores its size and clears its bitmap, so the delegate
     * then returns either the cached image or the now-null asset bitmap. Nothing changes if the
     * composition has no such asset.
     */
    private fun resetWinningImageAsset(composition: LottieComposition) {
        composition.images.values.firstOrNull { asset ->
            asset.id == LOTTIE_IMAGE_KEY
        }?.let { asset ->
            winningAssetWidth = asset.width
            winningAssetHeight = asset.height
            asset.bitmap = null
        }
    }
}
