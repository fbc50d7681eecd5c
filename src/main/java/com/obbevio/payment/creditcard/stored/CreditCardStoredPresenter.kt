/*
 * Forwards card type and profile choices into the shared model, answers validity from the model's
 * CVV check, and hands saved profiles straight to the view.
 */
package com.obbevio.payment.creditcard.stored

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter
import com.obbevio.api.v1.model.CreditCardProfile
import com.obbevio.payment.creditcard.CreditCardType

class CreditCardStoredPresenter(val model: CreditCardStoredModel)
    : MvpNullObjectBasePresenter<CreditCardStoredMvp.View>(), CreditCardStoredMvp.PresenterMosby {

    override fun isValid() = model.isCvvValid()

    /**
     * Throws if called before a profile has been set through setCreditCardProfile.
     */
    override fun selectedCreditCardProfile() = model.creditCardProfile!!

    override fun setCardType(cardType: CreditCardType) {
        model.cardType = cardType
    }

    override fun setCreditCardProfile(profile: CreditCardProfile) {
        model.setSelectedCreditCardProfile(profile)
    }

    override fun setSavedCreditCardProfiles(profiles: List<CreditCardProfile>) {
        // With no view attached, Mosby's null-object base supplies a no-op view, so the list is
        // dropped.
        view.setSavedCreditCardProfiles(profiles)
    }
}
