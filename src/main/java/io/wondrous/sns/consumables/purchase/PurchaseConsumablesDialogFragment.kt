/*
 * Shows a paged menu of consumable products as a dialog, reusing the generic purchasable-menu
 * dialog for layout and view model wiring. Callers go through showDialog or newInstance, which put
 * the theme style id into the arguments next to the base arguments, and getTheme later reads it
 * back. When the fragment is attached, it builds its own component from the fragment component and
 * injects the view model before the base class runs its attach logic. The product pages come from
 * PurchaseConsumablesPagerAdapter.
 */
package io.wondrous.sns.consumables.purchase

import android.content.Context
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.BundleBuilder
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.economy.AbsPurchasableMenuDialogFragment
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.ui.adapters.ProductPagerAdapter
import javax.inject.Inject
import sns.core.R

class PurchaseConsumablesDialogFragment : AbsPurchasableMenuDialogFragment<ConsumablesProduct, PurchaseConsumablesViewModel>() {

    /**
     * Assigned by inject in onAttach, so it must not be read before the fragment is attached.
     */
    @Inject
    @ViewModel
    override lateinit var viewModel: PurchaseConsumablesViewModel

    override fun getViewModelClass(): Class<PurchaseConsumablesViewModel> {
        return PurchaseConsumablesViewModel::class.java
    }

    override fun getTitleText(): String = getString(R.string.sns_purchase_consumables_menu_title)

    override fun getRechargeMenuSource(): RechargeMenuSource {
        return RechargeMenuSource.UNKNOWN
    }

    override fun createProductAdapter(products: List<ConsumablesProduct>): ProductPagerAdapter<ConsumablesProduct> {
        return PurchaseConsumablesPagerAdapter(products, imageLoader, object : OnProductClickListener<ConsumablesProduct> {
            override fun onProductClicked(product: ConsumablesProduct) {}
        })
    }

    override fun isRechargeProductEnabled(product: Product): Boolean = true

    /**
     * Bundle.getInt yields 0 when the key is absent, but newInstance always stores it.
     */
    override fun getTheme(): Int = requireArguments().getInt(ARG_THEME_STYLE_ID)

    override fun onAttach(context: Context) {
        // Builds the consumables component on top of the fragment component and injects this fragment
        val snsFragmentComponentImpl = fragmentComponent() as SnsFragmentComponentImpl
        // Injection runs before super.onAttach, so viewModel is already assigned when the base
        // class attaches.
        PurchaseConsumablesComponentImpl(
            snsFragmentComponentImpl.diComponent as SnsDiComponent,
            snsFragmentComponentImpl.fragmentComponent
        ).inject(this)
        super.onAttach(context)
    }

    companion object {
        const val DIALOG_TAG = "PurchaseConsumablesMenu"
        private const val ARG_THEME_STYLE_ID = "arg_theme_style_id"

        @JvmStatic
        fun newInstance(isBroadcaster: Boolean, @StyleRes themeStyleId: Int): PurchaseConsumablesDialogFragment {
            val fragment = PurchaseConsumablesDialogFragment()
            val bundle = AbsPurchasableMenuDialogFragment.createBaseArguments(isBroadcaster, false, false, false, false)
            // The base arguments are copied into a new Bundle before the theme id is added.
            val builder = BundleBuilder(Bundle(bundle))
            builder.putInt(ARG_THEME_STYLE_ID, themeStyleId)
            fragment.arguments = builder.build()
            return fragment
        }

        @JvmStatic
        fun showDialog(isBroadcaster: Boolean, @StyleRes themeStyleId: Int, fragmentManager: FragmentManager) {
            // Does nothing when a fragment with DIALOG_TAG is already in the manager, so a second
            // dialog is not stacked on the first.
            if (fragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
                val dialogFragment = newInstance(isBroadcaster, themeStyleId)
                dialogFragment.show(fragmentManager, DIALOG_TAG)
            }
        }
    }
}
