package io.wondrous.sns.payments.nativeimpl

import android.os.Bundle
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.paging.PagedDataSource
import io.wondrous.sns.fragment.SnsFragment
import javax.inject.Inject

/**
 * Base of the native payment screens: each one pays one way, and its injected factory loads that
 * way's products into the view model.
 */
abstract class PaymentFragment : SnsFragment() {

    @Inject
    lateinit var viewModel: PaymentsViewModel

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var economyManager: EconomyManager

    @Inject
    lateinit var factory: PagedDataSource.Factory<String, PaymentProduct>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setDataFactory(factory)
    }
}
