/*
 * A recharge dialog base class that hands the purchase itself to a child fragment, which
 * subclasses create and which must also implement PurchaseFlowCallback. Injection happens in
 * onAttach, and then onViewCreated places the child fragment. The class observes the child's
 * streams and the view model, and copies their values into the inherited legacy UI fields. Product
 * selection and the currency name are forwarded to the child. Purchase outcomes show a toast, and
 * success or failure also closes the dialog.
 */
package sns.payments.recharge

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.meetme.util.androidx.fragment.findOrAddNow
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.androidx.core.toast
import io.wondrous.sns.data.config.ModeColors
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.economy.RechargeViewModel
import io.wondrous.sns.economy.RechargeLegacyFragmentAbs
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.services.AndroidServiceLocator
import io.wondrous.sns.util.extensions.Resources
import io.wondrous.sns.util.extensions.setActivatedColor
import javax.inject.Inject
import sns.payments.purchase.PurchaseFlowCallback
import sns.payments.purchase.PurchaseState

abstract class RechargeFlowFragmentAbs: RechargeLegacyFragmentAbs() {

    /**
     * A plain holder acts as the injection target, so the injected fields live here rather than on
     * the fragment.
     */
    class Dependencies {
        @Inject
        internal lateinit var logger: SnsLogger
        @ViewModel @Inject
        internal lateinit var rechargeConfigViewModel: RechargeViewModel
    }

    internal val dependencies = Dependencies()

    /**
     * Builds a new component on every call, bound to this fragment instance through create(this).
     */
    private fun fragmentComponent(context: Context): RechargeFlowFragmentComponent =
        AndroidServiceLocator
            .requireSnsLocator(context)
            .requireService(RechargeFlowComponent::class.java)
            .fragmentComponent()
            .create(this)

    /**
     * Stays null until onViewCreated assigns it, so callbacks that need the flow only work after
     * that point.
     */
    private var flowFragment: Fragment? = null

    private fun getCurrentModeColor(modeColors: ModeColors) =
        when (with(Resources) { resources.isDarkModeEnabled }) {
            true -> modeColors.darkMode
            false -> modeColors.lightMode
        }

    /**
     * Throws if flowFragment is still null or is not a PurchaseFlowCallback, so callers must run
     * after onViewCreated.
     */
    private fun requireFlowCallback(): PurchaseFlowCallback = flowFragment as PurchaseFlowCallback

    abstract fun paymentProductsUpdates(): Observable<Resource<List<PaymentProduct>>>

    abstract fun <T> createPurchaseFlow(): T where T: Fragment, T: PurchaseFlowCallback

    @CallSuper
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Runs after the superclass dismissal and reports whether the special offer view was
        // showing at that moment.
        listener?.onRechargeFragmentDismissed(mSpecialOfferView.isVisible)
    }

    override fun getCurrencyName(): String = requireFlowCallback().getCurrencyName().toString()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must happen before onViewCreated reads the view model from dependencies.
        fragmentComponent(context).inject(dependencies)
    }

    override fun onProductSelected(product: PaymentProduct) {
        requireFlowCallback().onProductSelected(product)
    }

    /**
     * A cancellation only shows a toast when it carries a message, and it leaves the dialog open.
     */
    open fun onPurchaseCancelled(cancelled: PurchaseState.Cancelled) {
        cancelled.message?.let { message ->
            toast(message)
        }
    }


    open fun onPurchaseFailed(failed: PurchaseState.Failed) {
        val errorMessage = failed.message ?: getString(sns.common.ui.R.string.sns_error_unexpected)
        toast(errorMessage)
        dismissAllowingStateLoss()
    }

    open fun onPurchaseSuccess(success: PurchaseState.Success) {
        val successMessage =
            success.message
                ?: getString(R.string.sns_app_currency_purchase_complete, requireFlowCallback().getCurrencyName())
        toast(successMessage)
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigns the child before any requireFlowCallback call below, and createPurchaseFlow
        // supplies it under the fixed tag.
        flowFragment = findOrAddNow("purchase-flow-fragment") {
            createPurchaseFlow()
        }

        dependencies.rechargeConfigViewModel.rechargeScreenHeaderTitle
            .observe(viewLifecycleOwner) { headerTitle ->
                rechargeScreenHeaderTitle = headerTitle
            }

        // filterValue passes on only the product lists carried by the resources.
        paymentProductsUpdates()
            .filterValue()
            .observe(viewLifecycleOwner) { products ->
                addProducts(products)
            }

        requireFlowCallback()
            .leavePurchaseFlow()
            .observe(viewLifecycleOwner) {
                // Leaving the purchase flow is handled the same way as a tap on navigation.
                onNavigationClicked()
            }

        requireFlowCallback()
            .formattedBalance()
            .observe(viewLifecycleOwner) { formattedBalance ->
                this.formattedBalance = formattedBalance.toString()
            }

        // The when has no else, so any other purchase state is ignored.
        requireFlowCallback()
            .purchaseState()
            .observe(viewLifecycleOwner) { purchaseState ->
                when(purchaseState) {
                    is PurchaseState.Success -> onPurchaseSuccess(purchaseState)
                    is PurchaseState.Failed -> onPurchaseFailed(purchaseState)
                    is PurchaseState.Cancelled -> onPurchaseCancelled(purchaseState)
                }
            }

        dependencies.rechargeConfigViewModel.getCustomizationEnabled()
            .observe(viewLifecycleOwner) {
                mCurrencyCount.isActivated = it
            }

        // The colour follows the dark mode setting at the time each emission arrives, choosing the
        // dark or light variant.
        dependencies.rechargeConfigViewModel.getCustomizationColors()
            .observe(viewLifecycleOwner) { modeColors ->
                mCurrencyCount.setActivatedColor(getCurrentModeColor(modeColors))
            }
    }
}
