package io.wondrous.sns;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.wondrous.sns.chat.store.RechargeBottomSheet;
import io.wondrous.sns.core.R;
import io.wondrous.sns.economy.RechargeMenuSource;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Provides the fragments, resources and recharge sheet of the credits system.
 */
public class SnsEconomyManager implements EconomyManager, sns.economy.Economy {

    /**
     * Process-wide shared instance.
     */
    public static final SnsEconomyManager instance =
            new SnsEconomyManager();

    @Deprecated
    public void reset() {
    }

    /**
     * Returns the recharge fragment for the given source.
     */
    public Fragment createRechargeFragment(@NonNull RechargeMenuSource source) {
        // The source is ignored here. The call delegates to getRechargeFragment, which throws
        // UnsupportedOperationException unless a subclass overrides it.
        return getRechargeFragment();
    }

    @Override
    public Fragment createRechargeFragment(@NonNull RechargeMenuSource source, boolean economyEnabled) {
        // The flag is ignored here as the source is above: the host's fragment for the source.
        return createRechargeFragment(source);
    }

    @Override
    public boolean isInMaintenance() {
        return false;
    }

    /**
     * @return a fragment that allows the user to recharge his/her account
     */
    @Deprecated
    public Fragment getRechargeFragment() {
        throw new UnsupportedOperationException("Not implemented");
    }

    public Fragment resolveRechargeFragment(@NonNull RechargeMenuSource source) {
        // Delegates to getRechargeFragmentForSource, which throws UnsupportedOperationException
        // unless a subclass overrides it.
        return getRechargeFragmentForSource(source);
    }

    @Deprecated
    public Fragment getRechargeFragmentForSource(@NonNull RechargeMenuSource source) {
        throw new UnsupportedOperationException("Not implemented");
    }

    public void openEarnCredits() {
        throw new UnsupportedOperationException("Not implemented");
    }

    public void openEarnCredits(FragmentActivity activity) {
        throw new UnsupportedOperationException("Not implemented");
    }

    public void showRewardedVideo(FragmentActivity activity) {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * return true if earn credits is enabled
     */
    public boolean isEarnCreditsEnabled() {
        return false;
    }

    /**
     * return true if rewarded video is enabled
     */
    public boolean isRewardedVideoEnabled() {
        return false;
    }

    /**
     * return how long rewarded video stays off after a purchase, in seconds
     */
    public int getRewardedVideoDisabledSecondsAfterPurchase() {
        return 0;
    }

    public String formatCurrencyAmount(long amount) {
        return formatCurrency(amount);
    }

    public String formatBalance(long balance) {
        return formatCurrency(balance);
    }

    public String formatCurrency(long amount) {
        // Digits are grouped using the default locale at the time of the call, e.g. 1234567
        // becomes "1,234,567" in US English.
        return NumberFormat.getNumberInstance(Locale.getDefault())
                .format(amount);
    }

    /**
     * return a string resource
     */
    @StringRes
    public int getEarnCreditsStringRes() {
        return R.string.sns_currency_earn_credits;
    }

    /**
     * return a string resource
     */
    @StringRes
    public int getCreditsStringRes() {
        return R.string.sns_credits;
    }

    /**
     * return a string resource
     */
    @StringRes
    public int getRechargeStringRes() {
        return R.string.sns_currency_recharge;
    }

    @Override
    @StringRes
    public int getCurrencyName() {
        return getCreditsStringRes();
    }

    @StringRes
    public int getCurrencyNameRes() {
        return getCurrencyName();
    }

    @StringRes
    public int getRechargeButtonText() {
        return getRechargeStringRes();
    }

    @StringRes
    public int getRewardedVideoButtonText() {
        return getEarnCreditsStringRes();
    }

    @DrawableRes
    public int getCurrencyDrawable() {
        return getCreditsIconRes();
    }

    /**
     * return the icon resource for the credits icon
     */
    @DrawableRes
    public int getCreditsIconRes() {
        // 0 stands for no icon resource.
        return 0;
    }


    /**
     * return the current balance in credits; can return 0 if credits are disabled
     */
    @Deprecated
    public long getCreditsBalance() {
        return 0L;
    }

    public long getBalance() {
        return getCreditsBalance();
    }

    /**
     * return true if credits are enabled
     */
    @Deprecated
    public boolean isCreditsEnabled() {
        return false;
    }

    /**
     * return true if recharge is enabled
     */
    @Deprecated
    public boolean isRechargeEnabled() {
        return false;
    }

    /**
     * return true if legacy economy is enabled
     */
    @Deprecated
    public boolean isLegacyEconomyEnabled() {
        return false;
    }

    /**
     * return true if recharge is available
     */
    public boolean isRechargeAvailable() {
        // Always false in this class.
        return false;
    }

    @Override
    public void openRechargeView(@NonNull AppCompatActivity activity, @NonNull RechargeMenuSource source) {
        showRechargeSheet(activity, source);
    }

    public void showRecharge(@NonNull AppCompatActivity activity, @NonNull RechargeMenuSource source) {
        showRechargeSheet(activity, source);
    }

    public void showRechargeSheet(@NonNull AppCompatActivity activity, @NonNull RechargeMenuSource source) {
        FragmentManager manager = activity.getSupportFragmentManager();

        // Returns early while a recharge sheet is already showing, so a second sheet is never
        // stacked.
        if (RechargeBottomSheet.isStoreVisible(manager)) {
            return;
        }

        // The bundle is sized for its single entry, the menu source.
        Bundle arguments = new Bundle(1);
        arguments.putSerializable("source", source);

        RechargeBottomSheet newFragment = new RechargeBottomSheet();
        newFragment.setArguments(arguments);

        newFragment.show(manager, "SnsRechargeBottomSheet");
    }
}
