package io.wondrous.sns.rewards.rewarditem;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import io.wondrous.sns.data.model.rewards.RewardType;
import sns.rewards.RewardProvider;

/**
 * One row of the rewards menu: what a reward provider offers, and whether it is ready.
 */
public abstract class RewardItem {

    @NonNull
    public final RewardType type;

    /** True until the provider reports whether it has something to show. */
    public boolean loading = true;

    /** True when the provider has something to show. */
    public boolean loaded;

    @Nullable
    private Integer buttonPayoutAmount;

    protected RewardItem(@NonNull RewardType type) {
        this.type = type;
    }

    @NonNull
    public RewardType type() {
        return type;
    }

    /** One row a provider type. */
    @NonNull
    public String id() {
        return type.getName();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The amount the reward button shows, before any multiplier; null shows none. */
    @Nullable
    public Integer getButtonPayoutAmount() {
        return buttonPayoutAmount;
    }

    public void setButtonPayoutAmount(@Nullable Integer buttonPayoutAmount) {
        this.buttonPayoutAmount = buttonPayoutAmount;
    }

    @DrawableRes
    public abstract int getIcon();

    @NonNull
    public abstract CharSequence getDescription();

    /** A template with the "icon" and "amount" slots. */
    @StringRes
    public abstract int getEarnText();

    /** The offer vendor's name, shown when the menu lists several offer walls. */
    @Nullable
    public CharSequence vendorLabel(@NonNull Context context) {
        return null;
    }

    @Nullable
    @DrawableRes
    public Integer vendorIcon() {
        return null;
    }

    /** Makes the menu row for a reward provider. */
    public interface Factory {
        @NonNull
        RewardItem create(@NonNull RewardProvider provider);
    }
}
