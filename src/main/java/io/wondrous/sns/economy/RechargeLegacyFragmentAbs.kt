/*
 * Lays out the recharge screen as a dialog fragment. onCreateView inflates the layout, wrapped in
 * the theme passed to setSnsTheme if one was set before the view is made. onViewCreated binds the
 * balance text, the special offer view, the back button and a vertical product list.
 * formattedBalance may be set before or after the view exists: the setter writes to the view only
 * once it exists, and onViewCreated shows any value stored earlier. addProducts replaces the
 * list's contents, and a tap on a row goes through the private adapter to the subclass's
 * onProductSelected.
 */
package io.wondrous.sns.economy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.Fragments
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.config.RechargeScreenHeaderTitle
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.payments.common.PaymentViewHolder
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.ui.views.SnsSpecialOfferView

/**
 * The recharge screen's frame: the balance, the special offer, the list of products to pick from
 * and the way back. Subclasses say what happens to a picked product.
 */
abstract class RechargeLegacyFragmentAbs : DialogFragment() {

    abstract val rechargeMenuSource: RechargeMenuSource

    abstract var imageLoader: ImageLoader

    /**
     * Read only in onCreateView, so setSnsTheme must be called before the view is created to take
     * effect; null keeps the inflater as given.
     */
    private var snsTheme: SnsTheme? = null

    /**
     * Bound in onViewCreated; as a lateinit, reading it before the view exists throws.
     */
    protected lateinit var mCurrencyCount: TextView

    protected lateinit var mSpecialOfferView: SnsSpecialOfferView

    /**
     * Created with the fragment, so it outlives any recreation of the view; each row tap is passed
     * on to onProductSelected.
     */
    private val productsAdapter = ProductsAdapter { onProductSelected(it) }

    /** The parent that hears when this screen closes. */
    protected val listener: RechargeFragment.RechargeFragmentListener?
        get() = Fragments.findParentOfType(this, RechargeFragment.RechargeFragmentListener::class.java)

    var rechargeScreenHeaderTitle: RechargeScreenHeaderTitle? = null

    /** The balance shown in the header. */
    var formattedBalance: String? = null
        set(value) {
            field = value
            // Before the view exists the value is only stored, and onViewCreated shows it later.
            // For example, a balance "1,250" with currency name "Coins" gets the content
            // description "1,250 Coins", and null clears both the text and the description.
            if (view != null) {
                mCurrencyCount.text = value
                mCurrencyCount.contentDescription = value?.let { "$it ${getCurrencyName()}" }
            }
        }

    abstract fun getCurrencyName(): String

    abstract fun onProductSelected(product: PaymentProduct)

    fun setSnsTheme(theme: SnsTheme) {
        snsTheme = theme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through a copy of the inflater bound to the theme-wrapped context, so the
        // layout resolves the theme's attributes; without a theme the given inflater is used.
        val themed = snsTheme?.let { inflater.cloneInContext(it.wrap(inflater.context)) } ?: inflater
        return themed.inflate(R.layout.sns_fragment_recharge_legacy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCurrencyCount = view.findViewById(R.id.sns_recharge_currency_count)
        mSpecialOfferView = view.findViewById(R.id.sns_special_offer)
        view.findViewById<View>(R.id.sns_recharge_back_btn).setOnClickListener { onNavigationClicked() }
        view.findViewById<RecyclerView>(R.id.sns_recharge_product_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = productsAdapter
        }
        // Shows a balance that was stored before the view existed, if there is one.
        formattedBalance?.let { mCurrencyCount.text = it }
    }

    /** Shows the products to pick from, in place of the ones shown before. */
    fun addProducts(products: List<PaymentProduct>) {
        // The list is replaced, not merged, and notifyDataSetChanged redraws every row because the
        // adapter computes no diff.
        productsAdapter.products = products
        productsAdapter.notifyDataSetChanged()
    }

    /** The way back closes the screen. */
    open fun onNavigationClicked() {
        // Allows state loss so that a tap arriving after the fragment's state is saved still
        // closes the screen instead of throwing.
        dismissAllowingStateLoss()
    }

    private class ProductsAdapter(
        private val onSelected: (PaymentProduct) -> Unit
    ) : RecyclerView.Adapter<PaymentViewHolder>() {

        var products: List<PaymentProduct> = emptyList()

        /**
         * Each row's click callback hands its product to onSelected.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sns_account_recharge_product_list_item, parent, false)
        ) { onSelected(it) }

        override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
            // Every row is bound with false as the second argument.
            holder.bind(products[position], false)
        }

        override fun getItemCount() = products.size
    }
}
