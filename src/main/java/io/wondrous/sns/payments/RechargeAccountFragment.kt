package io.wondrous.sns.payments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.di.SnsAppModule
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.payments.common.DefaultPaymentScreenFactory
import io.wondrous.sns.payments.prefs.LastSelectedPaymentTypePreference
import javax.inject.Provider

/**
 * The recharge screen of the account, shown by the recharge activity with the activity's extras
 * (the recharge menu source) as its arguments.
 */
class RechargeAccountFragment : SnsFragment() {

    lateinit var paymentScreenFactory: PaymentScreen.Factory

    lateinit var rechargeAccountViewModel: RechargeAccountViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = snsComponent()
        paymentScreenFactory = DefaultPaymentScreenFactory().also { it.context = context.applicationContext }
        rechargeAccountViewModel = ViewModelProvider(this, ViewModelAssistedFactory(Provider {
            RechargeAccountViewModel(
                app.dataComponent.config(),
                LastSelectedPaymentTypePreference(app.sharedPreferencesProvider.get() as SharedPreferences),
                (app.appModule as SnsAppModule).appSpecifics
            )
        })).get(RechargeAccountViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fragment_recharge_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One choice for each way of paying that has a screen.
        val types = view.findViewById<ViewGroup>(R.id.sns_recharge_payment_types)
        PaymentType.values().mapNotNull { paymentScreenFactory.createScreen(it) }.forEach { screen ->
            types.addView(TextView(requireContext()).apply {
                setText(screen.labelRes)
                setCompoundDrawablesWithIntrinsicBounds(screen.iconRes, 0, 0, 0)
                tag = screen.type()
                setOnClickListener {
                    rechargeAccountViewModel.selectPaymentType(screen.type())
                    showPaymentScreen(screen)
                }
            })
        }
        if (savedInstanceState == null) {
            paymentScreenFactory.createScreen(rechargeAccountViewModel.selectedPaymentType)?.let { showPaymentScreen(it) }
        }
    }

    private fun showPaymentScreen(screen: PaymentScreen) {
        childFragmentManager.beginTransaction()
            .replace(R.id.sns_recharge_payment_container, screen.createFragment(arguments))
            .commit()
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle): RechargeAccountFragment = RechargeAccountFragment().apply {
            arguments = Bundle(args)
        }
    }
}
