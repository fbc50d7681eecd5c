/*
 * Declares the contract for paying with a saved card: the view lists the saved profiles and opens
 * the CVV check, the presenter takes the chosen profile and card type and says whether the input
 * is valid, and the model holds the profile and type and judges the CVV.
 */
package com.obbevio.payment.creditcard.stored

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.MvpView
import com.obbevio.api.v1.model.CreditCardProfile
import com.obbevio.payment.creditcard.CreditCardType

/**
 * Paying with a card the user saved before: the user picks a card and confirms its CVV.
 */
interface CreditCardStoredMvp {

    interface View : MvpView {
        fun setSavedCreditCardProfiles(profiles: List<CreditCardProfile>)

        fun showCvvVerificationDialog()
    }

    interface Presenter {
        fun isValid(): Boolean

        fun selectedCreditCardProfile(): CreditCardProfile

        fun setCardType(cardType: CreditCardType)

        fun setCreditCardProfile(profile: CreditCardProfile)

        fun setSavedCreditCardProfiles(profiles: List<CreditCardProfile>)
    }

    interface PresenterMosby : Presenter, MvpPresenter<View>

    interface Model {
        var creditCardProfile: CreditCardProfile?
        var cardType: CreditCardType

        fun isCvvValid(): Boolean

        fun setSelectedCreditCardProfile(profile: CreditCardProfile)
    }
}
