/*
 * Shows a bottom-sheet menu of unlockable products, themed for backgrounds or masks by the source
 * argument, and reports the chosen product back to the target fragment. Taps go to the view model,
 * and its selected-product LiveData drives everything else: every pager adapter's highlight, the
 * usage timestamp kept by the disk cache cleaner, and a RESULT_OK intent with the product id and
 * source. Download-state changes also reach the adapters and the cleaner. Injection in onAttach
 * must run before onCreate, because the observers use the cleaner. Every dismissal ends by sending
 * a RESULT_CANCELED intent that carries only the source.
 */
package io.wondrous.sns.economy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.meetme.util.android.FragmentResults
import com.meetme.util.android.ui.TooltipHelper
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.theme.resolveAttribute
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.ui.adapters.ProductPagerAdapter
import io.wondrous.sns.ui.adapters.UnlockablesPagerAdapter
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import sns.core.R

class UnlockablesDialogFragment : AbsPurchasableMenuDialogFragment<UnlockableProduct, UnlockablesViewModel>() {

    companion object {

        /**
         * The EXTRA_ keys name extras in the result intents read by the target, and the ARG_ keys
         * name fragment arguments.
         */
        const val EXTRA_SOURCE = "extra_source"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_SELECTED_PRODUCT_ID = "extra_selected_product_id"

        private const val ARG_SOURCE_TYPE = "arg_source_type"
        private const val ARG_SELECTED_ITEM_ID = "arg_selected_item"

        /**
         * These are fallbacks, used when the resolved menu style sets no column count or page
         * size.
         */
        private const val DEFAULT_COLUMN_COUNT = 4
        private const val DEFAULT_ITEMS_PAGE_SIZE = 8

        @JvmField
        val TAG: String = UnlockablesDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(source: String, productId: String?): UnlockablesDialogFragment {
            return UnlockablesDialogFragment().apply {
                arguments = createArguments(source, productId)
            }
        }

        /**
         * Starts from the base menu arguments with coins shown and video purchase, plus-coins,
         * buy-gift and top-gift fetching all off, then adds the source and the preselected product
         * id; a null id is stored as null.
         */
        fun createArguments(source: String, productId: String?): Bundle {
            val base = createBaseArguments(
                showCoins = true,
                isVideoPurchaseEnabled = false,
                showPlusCoins = false,
                showBuyGift = false,
                fetchTopGiftsForUser = false
            )

            return Bundle(base).apply {
                putString(ARG_SOURCE_TYPE, source)
                putString(ARG_SELECTED_ITEM_ID, productId)
            }
        }
    }

    @Inject
    internal lateinit var unlockablesDiskCacheCleaner: UnlockablesDiskCacheCleaner

    override fun getRechargeMenuSource() = RechargeMenuSource.LIVE

    override fun isRechargeProductEnabled(product: Product?) = true

    override fun getViewModelClass() = UnlockablesViewModel::class.java

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected by hand from the SNS component
        val snsInjector = SnsLiveLookup.getSnsLive(context) as SnsDiComponent
        snsInjector.inject(this)
    }

    override fun getTheme(): Int {
        // Only the exact source "backgrounds" picks the backgrounds theme, and any other or
        // missing source falls back to the masks theme.
        return if (requireArguments().getString(ARG_SOURCE_TYPE) == "backgrounds") {
            R.style.Sns_BottomSheetDialog_Theme_Unlockables_Backgrounds
        } else {
            R.style.Sns_BottomSheetDialog_Theme_Unlockables_Masks
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments carry no source; arguments built through createArguments
        // always include it.
        val source = requireArguments().getString(ARG_SOURCE_TYPE)!!
        viewModel.source = source
        viewModel.setInitialSelectedProductId(requireArguments().getString(ARG_SELECTED_ITEM_ID))

        // While adapters is still null, a selection change does nothing at all: no highlight, no
        // usage update and no result. A null product clears the highlight in every adapter and
        // still sends RESULT_OK with a null id.
        viewModel.selectedProduct.observe(this, Observer { product ->
            adapters?.also {
                if (product != null) {
                    unlockablesDiskCacheCleaner.updateTimeOfUsageForUnlockableItem(
                        product.id,
                        product.productUrl
                    )
                }
                it.forEach { adapter -> adapter.setSelected(product) }
                notifyTarget(product?.id, source)
            }
        })
    }

    override fun createProductAdapter(products: List<UnlockableProduct>): ProductPagerAdapter<UnlockableProduct> {
        // The menu style comes from the theme attribute, or from the default unlockables style
        // when the theme doesn't set it; column count and page size are then read from that style.
        val style = requireContext().resolveAttribute(
            R.attr.snsUnlockablesMenuStyle,
            R.style.Sns_PurchasableMenu_Unlockables
        )
        val ta = requireContext().obtainStyledAttributes(style, R.styleable.SnsPurchasableMenu)
        val columnCount = ta.getInteger(R.styleable.SnsPurchasableMenu_snsPurchasableMenuColumnCount, DEFAULT_COLUMN_COUNT)
        val pageSize = ta.getInteger(R.styleable.SnsPurchasableMenu_snsPurchasableMenuProductsPageSize, DEFAULT_ITEMS_PAGE_SIZE)
        // Both values are read before the typed array is recycled, because it must not be used
        // afterwards.
        ta.recycle()

        val clickListener = object : OnProductClickListener<UnlockableProduct> {
            override fun onProductClicked(product: UnlockableProduct) {
                viewModel.handleProductSelected(product)
            }
        }
        // Taps on a product select it, and the second callback selects null, which clears the
        // selection. The current selection is applied to each new adapter, so rebuilt pages still
        // show it.
        return UnlockablesPagerAdapter(
            clickListener,
            { viewModel.handleProductSelected(null) },
            products,
            imageLoader,
            columnCount,
            pageSize,
            tooltipHelper
        ).apply { setSelected(viewModel.selectedProduct.value) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isDownloadingProduct.observe { (product, isDownloading) ->
            adapters?.forEach { adapter -> adapter.updateDownloadingStateForProduct(product, isDownloading) }
            // Usage time is recorded only when a download ends, so the cleaner sees the finished
            // file as recently used.
            if (!isDownloading) {
                unlockablesDiskCacheCleaner.updateTimeOfUsageForUnlockableItem(
                    product.id,
                    product.productUrl
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs after a selection, so the target gets RESULT_OK for each selection
        // followed by one final RESULT_CANCELED.
        dismissWithResult()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Only the key-up of back is consumed: it hides all tooltips before dismissing, and
            // the dismissal then goes through onDismiss. Key-down and every other key fall through
            // to default handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    tooltipHelper.hideAllTooltips()
                    dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun dismissWithResult() {
        val source = requireArguments().getString(ARG_SOURCE_TYPE)!!
        val data = Intent().putExtra(EXTRA_SOURCE, source)
        FragmentResults.deliverToTarget(data, this, Activity.RESULT_CANCELED)
    }

    private fun notifyTarget(productId: String?, source: String) {
        val data = Intent()
            .putExtra(EXTRA_SELECTED_PRODUCT_ID, productId)
            .putExtra(EXTRA_SOURCE, source)
        FragmentResults.deliverToTarget(data, this, Activity.RESULT_OK)
    }

}
