package io.wondrous.sns.payments.google

import android.content.Context
import io.wondrous.sns.di.GooglePaymentComponentImpl
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.fragment.SnsFragment
import javax.inject.Inject

class GooglePaymentSelectorFragment : SnsFragment() {

    @Inject
    lateinit var configRepo: ConfigRepository

    @Inject
    lateinit var economyManager: EconomyManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This screen's payment component is made from the app's and this fragment's components.
        val component = fragmentComponent()
        GooglePaymentComponentImpl(component.snsComponent, component).inject(this)
    }

    companion object {

        /**
         * The host's payment component fills the target's members.
         */
        @JvmStatic
        fun injectMembers(host: GooglePaymentSelectorFragment, target: GooglePaymentSelectorFragment) {
            val component = host.fragmentComponent()
            GooglePaymentComponentImpl(component.snsComponent, component).inject(target)
        }
    }
}
