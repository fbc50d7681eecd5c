package com.obbevio.experiments.variant;

/**
 * Whether the feed shows ads, and which kind.
 */
public enum FeedAdsVariant implements Variant<String> {

    OFF("0"),
    NATIVE("1"),
    INLINE("2"),
    ;

    public final String mValue;

    FeedAdsVariant(String value) {
        mValue = value;
    }

    @Override
    public String getValue() {
        return mValue;
    }
}
