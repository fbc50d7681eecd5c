/*
 * Shows a paged grid of consumable products as a dialog and connects three injected view models to
 * its views and to child dialogs. onAttach injects the fields, and the base class gets its adapter
 * from createProductAdapter, whose clicks go to viewModel.onProductClicked. viewModel events then
 * open the use-boost, spotlight, mystery box, key or purchase dialogs. levelsViewModel drives the
 * level progress header and the active-item feedback view, and the two view models feed each other
 * (active boost SKUs one way, the progress type and feedback flag the other). newInstance writes
 * the arguments that getTheme and the purchase dialog read back, so the fragment must be created
 * through it.
 */
package io.wondrous.sns.consumables

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.BundleBuilder
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.androidx.core.toast
import io.wondrous.sns.broadcast.boost.ActiveStreamerBoostViewModel
import io.wondrous.sns.consumables.key.ConsumablesKeyDialogFragment
import io.wondrous.sns.consumables.mysterybox.ConsumablesUseMysteryBoxDialogFragment
import io.wondrous.sns.consumables.purchase.PurchaseConsumablesDialogFragment
import io.wondrous.sns.consumables.useboost.ConsumablesUseBoostDialogFragment
import io.wondrous.sns.consumables.usespotlight.ConsumablesUseSpotlightDialogFragment
import io.wondrous.sns.consumables.views.SnsConsumablesGiftsActiveFeedbackView
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.economy.AbsPurchasableMenuDialogFragment
import io.wondrous.sns.economy.LevelsGiftsViewModel
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressDialogFragment
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressDialogFragment
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressGiftsView
import io.wondrous.sns.theme.resolveAttribute
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.ui.adapters.ProductPagerAdapter
import javax.inject.Inject
import kotlin.math.roundToInt
import od.ConsumablesComponentBuilder
import sns.core.R

class ConsumablesDialogFragment : AbsPurchasableMenuDialogFragment<ConsumablesProduct, ConsumablesViewModel>() {

    @Inject
    @ViewModel
    override lateinit var viewModel: ConsumablesViewModel

    @Inject
    @ViewModel
    lateinit var levelsViewModel: LevelsGiftsViewModel

    @Inject
    @ViewModel
    internal lateinit var activeStreamerBoostViewModel: ActiveStreamerBoostViewModel

    /**
     * Assigned only in onViewCreated, so close() running before the view exists would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var consumablesActiveItemFeedback: SnsConsumablesGiftsActiveFeedbackView

    override fun getViewModelClass(): Class<ConsumablesViewModel> =
        ConsumablesViewModel::class.java

    /**
     * requireArguments throws if the fragment was created without arguments; a missing key would
     * yield 0 as the theme.
     */
    override fun getTheme() = requireArguments().getInt(ARG_THEME_STYLE_ID)

    override fun getRechargeMenuSource(): RechargeMenuSource =
        RechargeMenuSource.UNKNOWN

    /**
     * Every product, null included, counts as an enabled recharge product.
     */
    override fun isRechargeProductEnabled(product: Product?) = true

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if fragmentComponent() returns another
        // implementation. Injection runs before super.onAttach, so the base class's attach code
        // already sees the injected view models.
        val component = fragmentComponent() as SnsFragmentComponentImpl
        ConsumablesComponentBuilder(component.diComponent as SnsDiComponent, component.fragmentComponent)
            .inject(this)
        super.onAttach(context)
    }

    override fun close() {
        // Stops the feedback view's Lottie animation before the base class closes the dialog.
        consumablesActiveItemFeedback.endLottieAnimation()
        super.close()
    }

    override fun createProductAdapter(products: List<ConsumablesProduct>): ProductPagerAdapter<ConsumablesProduct> {
        // Takes the menu style from the theme attribute, with Sns_PurchasableMenu_Consumables
        // passed as the default style.
        val menuStyle = resolveAttribute(
            requireContext(),
            R.attr.snsConsumablesMenuStyle,
            R.style.Sns_PurchasableMenu_Consumables
        )
        val array = requireContext().obtainStyledAttributes(menuStyle, R.styleable.SnsPurchasableMenu)
        // A style that lacks these attributes gets 4 columns and 8 products per page.
        val columnCount = array.getInteger(R.styleable.SnsPurchasableMenu_snsPurchasableMenuColumnCount, 4)
        val pageSize = array.getInteger(R.styleable.SnsPurchasableMenu_snsPurchasableMenuProductsPageSize, 8)
        // The TypedArray is recycled right after both integers are copied into locals, so it is
        // not used again.
        array.recycle()
        return ConsumablesPagerAdapter(
            products.toMutableList(),
            columnCount,
            pageSize,
            imageLoader,
            object : OnProductClickListener<ConsumablesProduct> {
                override fun onProductClicked(product: ConsumablesProduct) {
                    viewModel.onProductClicked(product)
                }
            }
        )
    }

    override fun doOnTabsVisibilityChanged(isVisible: Boolean) {
        super.doOnTabsVisibilityChanged(isVisible)
        // The decoration space is taken off the current top margin each time tabs are hidden, and
        // no step here adds it back. For example, a 24px margin with an 8px space becomes 16px
        // after one hide and 8px after a second.
        if (!isVisible) {
            val viewPager = tabsViewPager
            val params = viewPager.layoutParams as ConstraintLayout.LayoutParams
            val decorationSpace = resources.getDimensionPixelSize(R.dimen.sns_gift_menu_decoration_space)
            params.topMargin -= decorationSpace
            viewPager.layoutParams = params
        }
    }

    /** Shows the level progress header above the menu only while the header state asks for it. */
    private fun adjustBackgroundAndGuidelineEnd(isHeaderShown: Boolean) {
        view?.findViewById<View>(R.id.sns_gift_menu_level_gift_progress)?.isVisible = isHeaderShown
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val progressBar = view.findViewById<LevelViewerProgressGiftsView>(R.id.sns_gift_menu_level_gift_progress)

        progressBar.setOnClickListener { levelsViewModel.onLevelProgressClick() }

        // Pair of level and fractional percent. roundToInt rounds ties up, so 42.5 shows as 43.
        levelsViewModel.levelProgress.observe {
            progressBar.userLevel = it.first
            progressBar.levelProgressPercent = it.second.roundToInt()
        }
        levelsViewModel.showStreamerProgressBar.observe {
            progressBar.showProgressNumber = it
        }
        levelsViewModel.giftMenuHeaderState.observe {
            adjustBackgroundAndGuidelineEnd(it)
        }

        val activeItemFeedback = view.findViewById<SnsConsumablesGiftsActiveFeedbackView>(R.id.sns_gift_menu_consumables_feedback_view).apply {
            levelsViewModel.viewerFeedbackLightingCount.observe {
                tickCount = it
            }
            levelsViewModel.showViewerActiveItemFeedback.observe {
                showAnimator = it
            }
            levelsViewModel.viewerActiveItemFeedbackTitle.observe {
                // Static titles are plain strings. Plural titles pass count both as the quantity
                // that selects the plural form and as the format argument, so a count of 3 picks
                // the plural form and prints 3.
                titleValue = when (it) {
                    is ActiveFeedbackTitleValue.Static -> getString(it.resId)
                    is ActiveFeedbackTitleValue.Plural -> resources.getQuantityString(it.resId, it.count, it.count)
                }
            }
            levelsViewModel.viewerActiveItemFeedbackTimeToEnd.observe {
                // A true time-to-end flag gives a finite animation, and false makes it loop.
                isInfiniteAnimator = !it
            }
        }
        // Kept in a field so close() can end the animation.
        consumablesActiveItemFeedback = activeItemFeedback

        val itemsContainer = view.findViewById<View>(R.id.sns_items_menu_container)
        viewModel.buyItemsContainerVisibility.observe {
            itemsContainer.isVisible = it
        }

        val buyButton = view.findViewById<Button>(R.id.sns_items_buy_btn)
        buyButton.setOnClickListener { viewModel.onPurchaseSelected() }

        // getContentIfNotHandled is the only route here to the event's value. Anything other than
        // STREAMER or VIEWER, null included, opens no dialog.
        levelsViewModel.openLevelProgressView.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                LevelsGiftsViewModel.LevelProgressType.STREAMER -> {
                    LevelStreamerProgressDialogFragment.showDialog(this)
                }
                LevelsGiftsViewModel.LevelProgressType.VIEWER -> {
                    LevelViewerProgressDialogFragment.showDialog(this)
                }
                else -> Unit // no-op
            }
        }

        // Active boost SKUs from levelsViewModel go to viewModel, which renders the products.
        levelsViewModel.activeBoostsSkus.observe {
            viewModel.onActiveProductSkuChanged(it)
        }
        levelsViewModel.showTimeBoostActivateAnimation.observe {
            // The animation is attached to the dialog view's parent, and the cast throws if that
            // parent is not a ViewGroup.
            ConsumablesBoostActiveAnimation.play(requireContext(), view.parent as ViewGroup)
        }
        levelsViewModel.flatBoostActivated.observe {
            SnsConsumablesToastView.show(
                requireContext(),
                imageLoader,
                it.categoryType,
                it.boostAmount.toInt(),
                it.boostImageUrl
            )
        }

        // viewModel decides which progress type to show, and levelsViewModel then drives the
        // header observed above.
        viewModel.showLevelProgress.observe {
            levelsViewModel.setProgressType(it)
        }

        // Passes viewModel's feedback decision to levelsViewModel, whose
        // showViewerActiveItemFeedback drives the feedback view's animator.
        viewModel.showViewerActiveItemFeedback.observe {
            levelsViewModel.showViewerActiveFeedback(it)
        }

        viewModel.useBoost.observe {
            // The pair's two parts go to the use-boost dialog as its first two arguments, and the
            // dialog is hosted in this fragment's child manager.
            ConsumablesUseBoostDialogFragment.showDialog(it.first, it.second, childFragmentManager)
        }
        viewModel.useSpotlight.observe {
            ConsumablesUseSpotlightDialogFragment.showDialog(it, childFragmentManager)
        }
        viewModel.useMysteryBox.observe {
            // Mystery box and key dialogs go through showIfMissing on the child fragment manager
            // rather than showDialog.
            ConsumablesUseMysteryBoxDialogFragment.showIfMissing(childFragmentManager, it)
        }
        viewModel.openKeyItem.observe {
            ConsumablesKeyDialogFragment.showIfMissing(childFragmentManager, it)
        }

        // The streamer's timed boost state goes to viewModel, which is passed whether the streamer
        // already has an active boost.
        activeStreamerBoostViewModel.isTimedBoostActive.observe(viewLifecycleOwner) { isActive ->
            viewModel.setStreamerHasActiveBoost(isActive)
        }

        viewModel.onlyVipsCanUseBoostOnStreamerError.observe(viewLifecycleOwner) {
            toast(R.string.sns_consumables_only_vips_can_use_sp_boost_on_streamer)
        }

        viewModel.streamerAlreadyHasActiveBoostError.observe {
            // A modal with a title, a message and one OK button, shown in the child fragment
            // manager with a null tag.
            ModalBuilder(requireContext()).apply {
                setTitle(getString(R.string.sns_consumable_streamer_boost_in_use))
                setMessage(getString(R.string.sns_consumables_streamer_already_has_active_boost))
                setPositiveBtn(getString(sns.common.ui.R.string.sns_btn_okay))
            }.build().show(childFragmentManager, null)
        }

        viewModel.navigateToPurchase.observe {
            // The purchase dialog reuses this fragment's broadcaster flag and theme from its
            // arguments.
            PurchaseConsumablesDialogFragment.showDialog(
                requireArguments().getBoolean(ARG_IS_BROADCASTER),
                requireArguments().getInt(ARG_THEME_STYLE_ID),
                childFragmentManager
            )
        }
    }

    companion object {

        /**
         * Public keys, so code outside this class can read these arguments. The private keys below
         * are read only inside this class.
         */
        const val ARG_BROADCAST_ID = "arg_broadcast_id"
        const val ARG_BROADCASTER_ID = "arg_broadcaster_id"
        const val ARG_SORT_ORDER = "arg_sort_order"
        const val ARG_SCREEN_SOURCE = "arg_screen_source"
        const val ARG_LEVEL_PROGRESS_BAR = "arg_level_progress_bar"

        private const val ARG_IS_BROADCASTER = "arg_is_broadcaster"
        private const val ARG_THEME_STYLE_ID = "arg_theme_style_id"

        @JvmStatic
        fun newInstance(
            isBroadcaster: Boolean,
            sortOrder: ConsumablesProductCategoryType,
            screenSource: String,
            broadcastId: String? = null,
            levelProgressBarType: ConsumablesLevelProgressBarType = ConsumablesLevelProgressBarType.NONE,
            broadcasterId: String?,
            @StyleRes themeStyleId: Int
        ): ConsumablesDialogFragment {
            return ConsumablesDialogFragment().apply {
                // The base arguments are copied into a new Bundle, and every put below goes into
                // the bundle the builder wraps.
                val bundle = Bundle(createBaseArguments(isBroadcaster, false, false, false, false))
                val builder = BundleBuilder(bundle)
                // A null broadcast id is stored as a null string value.
                bundle.putString(ARG_BROADCAST_ID, broadcastId)
                bundle.putBoolean(ARG_IS_BROADCASTER, isBroadcaster)
                bundle.putString(ARG_SCREEN_SOURCE, screenSource)
                bundle.putString(ARG_BROADCASTER_ID, broadcasterId)
                // Both enum values go in as Serializable.
                bundle.putSerializable(ARG_SORT_ORDER, sortOrder)
                bundle.putSerializable(ARG_LEVEL_PROGRESS_BAR, levelProgressBarType)
                bundle.putInt(ARG_THEME_STYLE_ID, themeStyleId)
                arguments = builder.build()
            }
        }

        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            isBroadcaster: Boolean,
            sortOrder: ConsumablesProductCategoryType,
            screenSource: String,
            broadcastId: String? = null,
            levelProgressBarType: ConsumablesLevelProgressBarType = ConsumablesLevelProgressBarType.NONE,
            tag: String? = null,
            broadcasterId: String? = null,
            @StyleRes themeStyleId: Int
        ) {
            newInstance(
                isBroadcaster = isBroadcaster,
                sortOrder = sortOrder,
                broadcastId = broadcastId,
                screenSource = screenSource,
                levelProgressBarType = levelProgressBarType,
                broadcasterId = broadcasterId,
                themeStyleId = themeStyleId
            ).show(fragmentManager, tag)
        }
    }
}
