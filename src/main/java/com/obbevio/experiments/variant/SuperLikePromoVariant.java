package com.obbevio.experiments.variant;

/**
 * Which tooltip, if any, points the user without super likes at buying more.
 */
public enum SuperLikePromoVariant implements Variant<String> {

    OFF("0"),
    GET_MORE("1"),
    ON_SALE("2"),
    ;

    public final String mValue;

    SuperLikePromoVariant(String value) {
        mValue = value;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    public boolean isOff() {
        return this == OFF;
    }

    public boolean isShowGetMore() {
        return this == GET_MORE;
    }

    public boolean isOnSale() {
        return this == ON_SALE;
    }
}
