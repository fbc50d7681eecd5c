/*
 * Holds the chosen stored card profile and its detected card type, and checks the profile's CVV
 * length against that type.
 */
package com.obbevio.payment.creditcard.stored

import com.obbevio.api.v1.model.CreditCardProfile
import com.obbevio.payment.creditcard.CreditCardType
import java.io.Serializable

class CreditCardStoredModel : CreditCardStoredMvp.Model, Serializable {
    override var creditCardProfile: CreditCardProfile? = null
    override var cardType = CreditCardType.UNKNOWN

    /**
     * False when no profile is set or its ccv is null, since the null-safe chain then yields null,
     * which never equals the Int length.
     */
    override fun isCvvValid() = creditCardProfile?.ccv?.length == cardType.cvcLength

    override fun setSelectedCreditCardProfile(profile: CreditCardProfile) {
        this.creditCardProfile = profile
    }
}
