package com.obbevio.payment.creditcard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CreditCardTypeTest {

    @Test
    public void numberIsValidOnlyForItsTypeLengthAndChecksum() {
        assertTrue(CreditCardType.VISA.isValidNumber("4111111111111111"));
        // last digit off: the checksum fails
        assertFalse(CreditCardType.VISA.isValidNumber("4111111111111112"));
        // a Visa number is no MasterCard
        assertFalse(CreditCardType.MASTER.isValidNumber("4111111111111111"));
        assertTrue(CreditCardType.AMEX.isValidNumber("378282246310005"));
        // passes the checksum, but Amex numbers have 15 digits
        assertFalse(CreditCardType.AMEX.isValidNumber("3782822463100052"));
    }

    @Test
    public void expirationNeedsAMonthFromOneToTwelve() {
        assertTrue(CreditCardType.VISA.isValidExpiration("12", "30"));
        assertFalse(CreditCardType.VISA.isValidExpiration("13", "30"));
        assertFalse(CreditCardType.VISA.isValidExpiration("ab", "30"));
    }
}
