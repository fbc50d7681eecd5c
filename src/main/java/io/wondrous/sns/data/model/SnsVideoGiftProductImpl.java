/*
 * Supplies fixed default answers for every gift product query, so a concrete subclass overrides
 * only the values it has. Text getters return empty strings or null, numbers and flags return zero
 * or false, and the source is always VIDEO.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.gifts.GiftOptions;
import io.wondrous.sns.data.model.gifts.ProductConfirmation;
import io.wondrous.sns.data.model.gifts.GiftSource;

import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Default implementation of {@link VideoGiftProduct}
 */
public abstract class SnsVideoGiftProductImpl implements VideoGiftProduct {

    /**
     * Returns null rather than true or false, so this default gives no answer about dismissing the
     * menu.
     */
    @Nullable
    @Override
    public Boolean shouldDismissGiftMenu() {
        return null;
    }

    @Override
    public boolean isPremium() {
        return false;
    }


    @Override
    public boolean getShowDialogOnGiftSelection() {
        return false;
    }

    @Nullable
    @Override
    public String getPromotionType() {
        return null;
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public String getHumanReadableCost() {
        // Cost and name default to empty strings, not null, so callers can use them as text
        // directly.
        return "";
    }

    @Override
    public String getName() {
        return "";
    }

    @Nullable
    @Override
    public String getProductImageUrl() {
        return null;
    }

    @Nullable
    @Override
    public String getLockedGiftImageUrl() {
        return null;
    }

    @Nullable
    @Override
    public String getLockedName() {
        return null;
    }

    @Nullable
    @Override
    public String getLottieAnimationUrl() {
        return null;
    }

    @Nullable
    @Override
    public String getSoundUrl() {
        return null;
    }

    @Override
    public int getVipTier() {
        return 0;
    }

    @Override
    public boolean hasCategory(String name) {
        return false;
    }

    /**
     * Currency.getInstance(Locale) throws IllegalArgumentException when the default locale's
     * country is not a supported ISO 3166 code, so this default depends on the device locale.
     */
    @Override
    public Currency getCurrency() {
        return Currency.getInstance(Locale.getDefault());
    }

    @Override
    public float getExchangeValue() {
        return 0;
    }

    @Nullable
    @Override
    public String getExchangeCurrency() {
        return null;
    }

    @Override
    public float getRealWorldCost() {
        return 0;
    }

    /**
     * Category tags default to null, while getRequiresAny below returns an empty set and is marked
     * NonNull, so callers must null-check only this list.
     */
    @Nullable
    @Override
    public List<String> getCategoryTags() {
        return null;
    }

    @Override
    public boolean isLoFiAnimationUsedForThisDevice() {
        return false;
    }

    @Override
    public boolean isFreeOffer() {
        return false;
    }

    @Override
    public boolean isSpecialOffer() {
        return false;
    }

    @NonNull
    @Override
    public Set<String> getRequiresAny() {
        return Collections.emptySet();
    }

    /**
     * A subclass is reported not visible unless it overrides this.
     */
    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public int getGiftRevealAnimationStartIndex() {
        return 0;
    }

    @Nullable
    @Override
    public GiftOptions getGiftOptions() {
        return null;
    }

    @Nullable
    @Override
    public ProductConfirmation getProductConfirmation() {
        return null;
    }

    @Nullable
    @Override
    public String getUpsellText() {
        return null;
    }

    /**
     * This is the only default that names a concrete value, tying every subclass to the video gift
     * source.
     */
    @NonNull
    @Override
    public GiftSource getSource() {
        return GiftSource.VIDEO;
    }
}
