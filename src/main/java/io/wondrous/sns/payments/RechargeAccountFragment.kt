/*
 * Builds the recharge screen: a balance label bound to the economy view model, and one tappable
 * row for each payment type the factory can make a screen for. Tapping a row stores the type
 * through the recharge view model and swaps that type's payment fragment into the child container.
 * On a fresh start the stored type, or Google Play if none is stored, is shown. Payment fragments
 * receive this fragment's arguments.
 */
package io.wondrous.sns.payments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.di.SnsRechargeAccountComponentImpl
import io.wondrous.sns.economy.EconomyViewModel
import io.wondrous.sns.fragment.SnsFragment

/**
 * The recharge screen of the account, shown by the recharge activity with the activity's extras
 * (the recharge menu source) as its arguments.
 */
class RechargeAccountFragment : SnsFragment() {

    /**
     * Returns null for payment types that have no screen; those types get neither a row nor a
     * payment fragment.
     */
    lateinit var paymentScreenFactory: PaymentScreen.Factory

    lateinit var rechargeAccountViewModel: RechargeAccountViewModel

    lateinit var economyViewModel: EconomyViewModel

    lateinit var appSpecifics: SnsAppSpecifics

    lateinit var economyManager: EconomyManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This screen's component is made from the app's and this fragment's components.
        val component = fragmentComponent()
        SnsRechargeAccountComponentImpl(component.snsComponent, component).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fragment_recharge_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val balance = view.findViewById<TextView>(R.id.sns_recharge_currency_count)
        economyViewModel.formattedCurrencyBalance.observe(viewLifecycleOwner, Observer { balance.text = it })
        // One choice for each way of paying that has a screen.
        val types = view.findViewById<ViewGroup>(R.id.sns_recharge_payment_types)
        // Rows follow the enum order of PaymentType; for example, if only GOOGLE and PAYPAL give
        // screens, two rows appear in that order.
        PaymentType.values().mapNotNull { paymentScreenFactory.createScreen(it) }.forEach { screen ->
            types.addView(TextView(requireContext()).apply {
                setText(screen.labelRes)
                setCompoundDrawablesWithIntrinsicBounds(screen.iconRes, 0, 0, 0)
                tag = screen.type()
                setOnClickListener {
                    // The choice is stored before the fragment is swapped, so the same type is
                    // opened the next time.
                    rechargeAccountViewModel.selectPaymentType(screen.type())
                    showPaymentScreen(screen)
                }
            })
        }
        // Only on a first creation; after a recreation the child fragment manager restores the
        // payment fragment that was shown, and replacing it here would swap in a new one.
        if (savedInstanceState == null) {
            // If the stored type has no screen, createScreen returns null and the container stays
            // empty.
            paymentScreenFactory.createScreen(rechargeAccountViewModel.selectedPaymentType)?.let { showPaymentScreen(it) }
        }
    }

    /**
     * replace removes whichever payment fragment is in the container, so only one shows at a time;
     * each call builds a new fragment from this fragment's arguments.
     */
    private fun showPaymentScreen(screen: PaymentScreen) {
        childFragmentManager.beginTransaction()
            .replace(R.id.sns_recharge_payment_container, screen.createFragment(arguments))
            .commit()
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle): RechargeAccountFragment = RechargeAccountFragment().apply {
            // The args are copied into a new Bundle, so later puts into the caller's bundle don't
            // reach this fragment.
            arguments = Bundle(args)
        }
    }
}
