package com.obbevio.payment.creditcard;

import androidx.annotation.Nullable;

/**
 * Static helpers for card numbers.
 */
public final class CreditCards {

    public static final CreditCardType[] supportedTypes = new CreditCardType[]{
            CreditCardType.AMEX,
            CreditCardType.DISCOVER,
            CreditCardType.JCB,
            CreditCardType.MASTER,
            CreditCardType.VISA
    };

    /**
     * Detects the card type based on the info in {@link #supportedTypes}.
     *
     * @param number card number
     * @return card type or {@link CreditCardType#UNKNOWN} if could not detect the type
     */
    public static CreditCardType detectType(CharSequence number) {
        if (number == null) {
            return CreditCardType.UNKNOWN;
        }
        // Types are tried in array order, and the first matching prefix wins. If prefixes overlap,
        // the earlier type takes precedence. UNKNOWN is only returned, never matched.
        for (CreditCardType t : supportedTypes) {
            for (String prefix : t.getStartNumbers()) {
                if (number.toString().startsWith(prefix)){
                    return t;
                }
            }
        }
        return CreditCardType.UNKNOWN;
    }

    /**
     * Returns up to two characters following the first two, or an empty string if there are less than 2 digits.
     * <br/>
     * @return a substring of the card number after the 2 first digits
     */
    public static String getDigitsAfterPrefix(CharSequence number) {
        // A null number throws here, unlike in detectType. Examples: "4111" gives "11", "371"
        // gives "1", "5" gives "".
        int numberLength = number.length();

        if (numberLength < 2) {
            return "";
        }

        return number.subSequence(2, Math.min(4, numberLength)).toString();
    }

    /**
     * @param msg message to be parsed as integer
     * @return a number or null
     */
    @Nullable
    public static Integer parseIntOrNull(String msg) {
        // Null, non-numeric text and values outside the int range all yield null instead of
        // throwing.
        if (msg == null) {
            return null;
        }

        try {
            return Integer.parseInt(msg);
        } catch (NumberFormatException nfe) {
            return null;
        }
    }

}
