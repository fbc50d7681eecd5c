package com.obbevio.experiments.variant;

/**
 * Which phone-number sign-up flow runs: Sinch by default, Account Kit for ACCOUNT_KIT.
 */
public enum MobileRegistrationVariant implements Variant<String> {
    SINCH("0"),
    ACCOUNT_KIT("1");

    public final String mValue;

    MobileRegistrationVariant(String value) {
        mValue = value;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    public boolean shouldUseAccountKit() {
        return this == ACCOUNT_KIT;
    }
}
