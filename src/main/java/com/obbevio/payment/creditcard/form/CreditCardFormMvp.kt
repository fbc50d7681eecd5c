/*
 * Contract between the card form fragment and its presenter. The view shows typed values, the
 * card-type icon, error messages and the CVV help. The presenter collects the input, checks it in
 * isValid and builds the card in creditCard.
 */
package com.obbevio.payment.creditcard.form

import androidx.annotation.StringRes
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView
import com.obbevio.model.CreditCard
import com.obbevio.payment.creditcard.CreditCardType

/**
 * Paying with a card the user types in: number, expiry date and CVV, each checked as entered.
 */
interface CreditCardFormMvp {

    interface View : MvpView {
        fun setCvv(cvv: CharSequence)

        fun setDate(monthOfYear: CharSequence, year: CharSequence)

        fun setNumber(cardNumber: CharSequence, type: CreditCardType)

        fun showCvvError(@StringRes resId: Int)

        fun showCvvInfo()

        fun showDateError(@StringRes resId: Int)

        fun showIcon(type: CreditCardType)

        fun showNumberError(@StringRes resId: Int)
    }

    interface Presenter {
        fun creditCard(): CreditCard

        fun cvvInfoClicked()

        fun isValid(): Boolean

        fun setCvv(cvv: CharSequence)

        fun setDate(month: CharSequence, year: CharSequence)

        fun setNumber(number: CharSequence)

        fun setRemember(remember: Boolean)
    }

    /**
     * Joins the contract with Mosby's MvpPresenter so that the fragment can create the presenter
     * and attach itself to it.
     */
    interface PresenterMosby : Presenter, MvpPresenter<View>
}
