/*
 * Card brands, each with its digit grouping, leading-digit prefixes, CVC length, full number
 * length and icon. Constants inherit a 3-digit CVC, 16 digits and 4-4-4-4 grouping unless they
 * override them, as AMEX does with 4-6-5 grouping, 15 digits and a 4-digit CVC. Number checks
 * combine CreditCards' type detection and checksum with these lengths, and fromCardBrand maps a
 * stored brand name back to a constant.
 */
package com.obbevio.payment.creditcard;

import androidx.annotation.DrawableRes;

import com.obbevio.R;

import java.util.Locale;

public enum CreditCardType {

    AMEX {
        // Groups add up to 15, matching AMEX's getMaxLength.
        public final int[] mAmexNumberFormat = new int[]{4, 6, 5};
        public final String[] mAmexStartNumbers = new String[]{"34", "37"};
        @Override
        public int[] getNumberFormat() {
            return mAmexNumberFormat;
        }
        @Override
        public String[] getStartNumbers() {
            return mAmexStartNumbers;
        }
        @Override
        public int getCvcLength() {
            return 4;
        }
        @Override
        public int getMaxLength() {
            return 15;
        }
        @Override
        public int getIconRes() {
            return R.drawable.ic_cc_amex;
        }
    },
    DISCOVER {
        public final String[] mDiscoverStartNumbers = new String[]{"6011", "622", "644", "645", "646", "647", "648", "649", "65"};
        @Override
        public String[] getStartNumbers() {
            return mDiscoverStartNumbers;
        }
        @Override
        public int getIconRes() {
            return R.drawable.ic_cc_discover;
        }
    },
    JCB {
        public final String[] mJcbStartNumbers = new String[]{"35"};
        @Override
        public String[] getStartNumbers() {
            return mJcbStartNumbers;
        }
        @Override
        public int getIconRes() {
            return R.drawable.ic_cc_jcb;
        }
    },
    MASTER {
        public final String[] mMasterStartNumbers = new String[]{"51", "52", "53", "54", "55"};
        @Override
        public String[] getStartNumbers() {
            return mMasterStartNumbers;
        }
        @Override
        public int getIconRes() {
            return R.drawable.ic_cc_master;
        }
    },
    VISA {
        public final String[] mVisaStartNumbers = new String[]{"4"};
        @Override
        public String[] getStartNumbers() {
            return mVisaStartNumbers;
        }
        @Override
        public int getIconRes() {
            return R.drawable.ic_cc_visa;
        }
    },
    UNKNOWN {
        @Override
        public String[] getStartNumbers() {
            // With no prefixes, UNKNOWN has nothing to match; a new empty array is returned on
            // each call.
            return new String[0];
        }
        @Override
        public int getIconRes() {
            return R.drawable.transparent;
        }
    };

    public static final String NUMBER_DELIMITER = " ";
    /**
     * Groups add up to 16, matching the default getMaxLength.
     */
    public static final int[] DEFAULT_NUMBER_FORMAT= {4, 4, 4, 4};

    /**
     * The type of a stored card's brand name, read by its letters: "Visa", "MasterCard" and
     * "American Express" give VISA, MASTER and AMEX; an unknown or null brand gives UNKNOWN.
     */
    public static CreditCardType fromCardBrand(String cardBrand) {
        if (cardBrand != null) {
            // Stripping non-letters and upper-casing lets spacing and case vary, so "Master Card"
            // becomes MASTERCARD and starts with MASTER. AMERICAN is tested first because no
            // constant has that name, while "Amex" still matches AMEX in the loop. The loop
            // returns the first constant, in declaration order, whose name begins the brand.
            String brand = cardBrand.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US);
            if (brand.startsWith("AMERICAN")) {
                return AMEX;
            }
            for (CreditCardType type : values()) {
                if (type != UNKNOWN && brand.startsWith(type.name())) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }

    @DrawableRes
    public abstract int getIconRes();

    public abstract String[] getStartNumbers();

    public boolean hasValidLength(String cvc) {
        // Only the length is compared with getCvcLength; the characters are not examined, and null
        // gives false.
        return cvc != null && cvc.length() == getCvcLength();
    }

    public boolean isValidNumber(String number) {
        // All three must hold. Length is compared exactly, so a delimited number fails: "4111 1111
        // 1111 1111" is 19 characters against VISA's 16.
        return CreditCards.detectType(number) == this
            && number != null && number.length() == getMaxLength()
            && CreditCards.hasValidChecksum(number);
    }

    public int getCvcLength() {
        return 3;
    }

    public int[] getNumberFormat() {
        return DEFAULT_NUMBER_FORMAT;
    }

    public int getMaxLength() {
        return 16;
    }

    public boolean isValidExpiration(String month, String year) {
        // The month must parse and lie in 1..12, while the year only has to parse, with no range
        // or date comparison. Month "13" or "0" gives false.
        Integer monthInt = CreditCards.parseIntOrNull(month);
        Integer yearInt = CreditCards.parseIntOrNull(year);
        return yearInt != null && monthInt != null && monthInt > 0
            && monthInt <= 12;
    }
}
