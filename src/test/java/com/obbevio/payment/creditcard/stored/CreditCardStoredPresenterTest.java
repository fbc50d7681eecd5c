/*
 * Checks that the stored-card presenter's validity depends on the selected card type. The same
 * profile with cvv "123" is checked under AMEX and then under VISA, and is invalid under the first
 * and valid under the second.
 */
package com.obbevio.payment.creditcard.stored;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obbevio.api.v1.model.CreditCardProfile;
import com.obbevio.payment.creditcard.CreditCardType;

import org.junit.Test;

public class CreditCardStoredPresenterTest {

    @Test
    public void cvvMustHaveTheLengthOfTheSelectedCardType() {
        CreditCardStoredPresenter presenter = new CreditCardStoredPresenter(new CreditCardStoredModel());
        CreditCardProfile profile = new CreditCardProfile();
        profile.setCcv("123");
        presenter.setCreditCardProfile(profile);

        // The three-digit cvv fails under AMEX.
        presenter.setCardType(CreditCardType.AMEX);
        assertFalse(presenter.isValid());

        presenter.setCardType(CreditCardType.VISA);
        // The same profile passes once the type is VISA.
        assertTrue(presenter.isValid());
    }
}
