/*
 * Provides the shared base for a tabbed dialog menu of purchasable products. onCreate fills the
 * injected dependencies and fetches a view model of the subclass's type. onViewCreated subscribes
 * to that view model's menu data, balance and customization streams: menu data becomes one pager
 * adapter per tab, and balance updates restyle the currency label. A recharge-button tooltip is
 * shown or hidden from tooltip requests while the recharge container has children. Dependencies
 * are filled before super.onCreate, and viewModel is usable only after onCreate.
 */
package io.wondrous.sns.economy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import io.wondrous.sns.ui.adapters.ProductPagerAdapter
import com.meetme.util.android.ui.TooltipHelper
import com.meetme.utils.rxjava.switchIfTrueOrEmpty
import androidx.core.content.ContextCompat
import dagger.internal.Preconditions
import io.reactivex.Observable
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.di.SnsAppModule
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.fragment.SnsWebviewDialogFragment
import io.wondrous.sns.mysterywheel.MysteryWheelDoNotShowPreference
import io.wondrous.sns.theme.resolveAttribute
import com.jakewharton.rxbinding3.view.globalLayouts
import io.wondrous.sns.util.extensions.Resources
import io.wondrous.sns.util.extensions.setActivatedColor
import it.sephiroth.android.library.tooltip.Tooltip
import kotlin.jvm.JvmField
import javax.inject.Inject
import sns.core.R
import sns.live.economy.GiftMenuTooltipExtension
import sns.live.ext.tooltip.CompositeTooltipExtension
import sns.live.ext.tooltip.TooltipRequest
import com.meetme.util.time.SnsClock as Clock
import io.wondrous.sns.tracker.SnsTracker

/**
 * T is the product type shown; V is the view model that supplies this menu's data, obtained in
 * onCreate from getViewModelClass.
 */
abstract class AbsPurchasableMenuDialogFragment<T : Product, V : AbsPurchasableMenuViewModel<T>> : SnsDialogFragment(),
    RechargeFragment.RechargeFragmentListener {

    /**
     * Passed to ViewModelProvider in onCreate, so the instance is scoped to this fragment.
     */
    abstract fun getViewModelClass(): Class<V>

    abstract fun getRechargeMenuSource(): RechargeMenuSource

    /** Builds the pager adapter that shows one tab's products. */
    abstract fun createProductAdapter(products: List<T>): ProductPagerAdapter<T>

    /** The menu title; null keeps the title of the layout. */
    open fun getTitleText(): String? = null

    /**
     * Fields are assigned by hand in onCreate; reading any of them before that throws
     * UninitializedPropertyAccessException, as they are lateinit.
     */
    class Dependencies {
        @Inject lateinit var imageLoader: ImageLoader
        @Inject lateinit var economyManager: EconomyManager
        @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
        @Inject lateinit var tracker: SnsTracker
        @Inject lateinit var mysteryWheelDoNotShowPreference: MysteryWheelDoNotShowPreference
        @Inject lateinit var clock: Clock
        @Inject lateinit var fragmentFactory: FragmentFactory
    }

    @JvmField protected val dependencies = Dependencies()
    /**
     * The recharge tooltip builder and hideRechargeButtonTooltip both use TOOLTIP_OFFER_ID with
     * this helper, pairing show and hide.
     */
    internal val tooltipHelper = TooltipHelper()

    /**
     * Assigned in onCreate from ViewModelProvider; open so subclasses may override the property.
     */
    open lateinit var viewModel: V
        protected set

    val imageLoader: ImageLoader
        get() = dependencies.imageLoader

    /** The pager of the product pages, set by the subclass layout that holds it. */
    lateinit var tabsViewPager: ViewPager
        protected set

    /** One adapter per tab of the latest menu data; null until the data first arrives. */
    var adapters: List<ProductPagerAdapter<T>>? = null
        private set

    /** Called with whether the tab row is shown, i.e. whether the menu has more than one tab. */
    open fun doOnTabsVisibilityChanged(isVisible: Boolean) = Unit

    /** Hides the recharge tooltip and closes the menu. */
    open fun close() {
        // The tooltip is shown through TooltipHelper.showInWindow against the anchor, so it is
        // hidden explicitly before the dismiss.
        hideRechargeButtonTooltip()
        // Allowing state loss lets close run even after the state is saved, where a plain dismiss
        // would throw.
        dismissAllowingStateLoss()
    }

    /**
     * The tooltip is hidden whatever specialOfferVisible says.
     */
    override fun onRechargeFragmentDismissed(specialOfferVisible: Boolean) {
        hideRechargeButtonTooltip()
    }

    override fun onSpecialOfferShown() {
        hideRechargeButtonTooltip()
    }

    /** Runs [block] on each value of this stream while the view exists. */
    protected fun <R> Observable<R>.observe(block: (R) -> Unit) = observe(this, viewLifecycleOwner, block)

    /** Runs [block] on each value of this stream while [owner] is started. */
    @JvmName("observeWithOwner")
    protected fun <R> Observable<R>.observe(owner: LifecycleOwner, block: (R) -> Unit) = observe(this, owner, block)

    /**
     * Registers an open-URL handler, with this fragment as the second argument; each URL opens in
     * an SnsWebviewDialogFragment shown from this menu.
     */
    private fun setupTosExtension() {
        RechargeMenuOpenUrlExtension.registerExtension(object : RechargeMenuOpenUrlExtension {
            override fun openUrl(url: String) {
                SnsWebviewDialogFragment.show(this@AbsPurchasableMenuDialogFragment, url = url)
            }
        }, this)
    }

    private fun showRechargeButtonTooltip(anchorView: View, tooltipRequest: TooltipRequest.TooltipShowRequest) {
        // Hides any tooltip already shown under TOOLTIP_OFFER_ID before a new one is built with
        // the same id.
        hideRechargeButtonTooltip()
        val tooltipOptions = Tooltip.ClosePolicy().apply {
            insidePolicy(true, true)
            outsidePolicy(true, false)
        }
        val tooltipBuilder = tooltipHelper.createTooltipBuilder(TOOLTIP_OFFER_ID).apply {
            withStyleId(requireContext().resolveAttribute(R.attr.snsGiftMenuRechargeButtonTooltipStyle))
            anchor(anchorView, Tooltip.Gravity.TOP)
            text(tooltipRequest.message)
            withOverlay(false)
            // autoDismissMs from the request is passed with the close policy.
            closePolicy(tooltipOptions, tooltipRequest.autoDismissMs)
            build()
        }
        Tooltip.TooltipViewImpl(context, tooltipBuilder).apply {
            // doOnPreDraw runs once, just before the first draw, when the activity can be asked
            // for the top offset.
            doOnPreDraw {
                // Shift the tooltip content down by the window's top offset
                val topOffset = tooltipHelper.getTooltipTopOffset(requireActivity())
                getChildAt(0).translationX += 0
                getChildAt(0).translationY += topOffset
            }
        }
            .let {
                TooltipHelper.showInWindow(it, anchorView)
            }
    }

    fun bindTooltipExtensions(anchorView: View, enabled: Observable<Boolean>) {
        // Combines the tooltip sources described by GiftMenuTooltipExtension.Descriptor into one
        // request stream.
        val extension = CompositeTooltipExtension(requireContext(), GiftMenuTooltipExtension.Descriptor)

        // Tooltip requests are only collected while [enabled] emits true.
        val tooltipRequests = enabled.switchIfTrueOrEmpty { extension.requests }
        observe(tooltipRequests, viewLifecycleOwner) {
            when (it) {
                is TooltipRequest.TooltipShowRequest -> {
                    showRechargeButtonTooltip(anchorView, it)
                    // Reports the id back only after the tooltip has been shown.
                    extension.onTooltipShown(it.id)
                }
                is TooltipRequest.TooltipHideRequest -> hideRechargeButtonTooltip()
            }
        }
    }

    fun hideRechargeButtonTooltip() {
        tooltipHelper.hideTooltip(TOOLTIP_OFFER_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies from the SNS component
        val component = SnsLiveLookup.getSnsLive(requireContext()) as SnsDiComponent
        val appModule = component.appModule as SnsAppModule
        dependencies.apply {
            val loader = appModule.imageLoader
            // Throws here if the app module has no image loader, instead of failing at first use.
            Preconditions.checkNotNull(loader)
            imageLoader = loader
            economyManager = appModule.economyManager()
            // These casts throw ClassCastException if the component provides other types.
            viewModelFactory = component.viewModelFactoryProvider.get() as ViewModelProvider.Factory
            tracker = component.tracker()
            mysteryWheelDoNotShowPreference = MysteryWheelDoNotShowPreference(component.sharedPreferences())
            clock = component.clockProvider.get() as Clock
            fragmentFactory = FragmentFactory()
        }
        // Must precede super.onCreate, which restores child fragments through the fragment
        // manager's factory.
        childFragmentManager.fragmentFactory = dependencies.fragmentFactory
        super.onCreate(savedInstanceState)
        // ViewModelProvider keyed by this fragment returns the same instance across configuration
        // changes.
        viewModel = ViewModelProvider(this, dependencies.viewModelFactory).get(getViewModelClass())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rechargeContainer: ViewGroup = view.findViewById(R.id.sns_gift_menu_recharge_container)
        val currencyTxt = view.findViewById<TextView>(R.id.sns_gift_menu_currency_txt).apply {
            setOnClickListener { viewModel.handleCurrencyClick() }
        }

        observe(viewModel.isRechargeMenuCustomizationEnabled) { enabled ->
            if (enabled) {
                // isViewEmpty emits true for an empty container, negated here, so tooltips are
                // enabled only while the recharge container has children.
                bindTooltipExtensions(rechargeContainer, isViewEmpty(rechargeContainer).map { isEmpty -> !isEmpty })
            }
        }

        observe(viewModel.getPurchasableMenuData()) { menus ->
            adapters = menus.map { createProductAdapter(it.products) }
            // Notified only after adapters holds the new list.
            viewModel.onTabsAdapterCreated()
            // One menu hides the tab row; an empty list also gives false.
            doOnTabsVisibilityChanged(menus.size > 1)
        }

        observe(viewModel.balanceInfo) {
            currencyTxt.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), it.iconResourceId), null, null, null
            )
            currencyTxt.text = it.formattedBalance

            // The color is set only when highlighting, but isActivated is updated either way, so
            // an unhighlighted balance keeps its last color while not activated.
            if (it.highlight) {
                // The dark-mode flag from the current resources selects which of the ModeColors
                // colors is used.
                currencyTxt.setActivatedColor(it.colors.getColor(with(Resources) { resources.isDarkModeEnabled }))
            }
            currencyTxt.isActivated = it.highlight
        }

        // Runs on each view creation, registering the handler again for the new view.
        setupTosExtension()
    }

    /**
     * Emits on each global layout of the group, true while it has no children;
     * distinctUntilChanged drops repeats, so layouts with 0, 0 and then 2 children give true,
     * false.
     */
    fun isViewEmpty(viewGroup: ViewGroup): Observable<Boolean> =
        viewGroup.globalLayouts()
            .map { viewGroup.childCount == 0 }.distinctUntilChanged()

    companion object {
        // Shared by show and hide so both address the same tooltip.
        private const val TOOLTIP_OFFER_ID = 0

        const val ARG_SHOW_COINS = "arg_show_coins"
        const val ARG_VIDEO_PURCHASE_ENABLED = "arg_video_purchase_enabled"
        const val ARG_SHOW_PLUS_COINS = "arg_show_plus_coins"
        const val ARG_SHOW_BUY_GIFT = "arg_show_buy_gift"
        const val ARG_FETCH_TOP_GIFTS_FOR_USER = "arg_fetch_top_gifts_for_user"

        /** The arguments every purchasable menu reads; subclasses add theirs to a copy. */
        @JvmStatic
        fun createBaseArguments(
            showCoins: Boolean,
            isVideoPurchaseEnabled: Boolean,
            showPlusCoins: Boolean,
            showBuyGift: Boolean,
            fetchTopGiftsForUser: Boolean
        ): Bundle = Bundle().apply {
            // Each flag goes under its matching ARG_ constant, so readers of the bundle use the
            // same keys.
            putBoolean(ARG_SHOW_COINS, showCoins)
            putBoolean(ARG_VIDEO_PURCHASE_ENABLED, isVideoPurchaseEnabled)
            putBoolean(ARG_SHOW_PLUS_COINS, showPlusCoins)
            putBoolean(ARG_SHOW_BUY_GIFT, showBuyGift)
            putBoolean(ARG_FETCH_TOP_GIFTS_FOR_USER, fetchTopGiftsForUser)
        }
    }
}
