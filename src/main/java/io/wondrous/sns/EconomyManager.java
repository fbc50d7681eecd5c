package io.wondrous.sns;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.wondrous.sns.economy.RechargeMenuSource;

/**
 * The host app's credits system as the live screens reach it.
 */
public interface EconomyManager {

    /**
     * Returns the recharge fragment for the given source; economyEnabled tells whether the
     * economy config has the economy switched on.
     */
    Fragment createRechargeFragment(@NonNull RechargeMenuSource source, boolean economyEnabled);

    /**
     * return true while the economy is down for maintenance
     */
    boolean isInMaintenance();

    /**
     * return the string resource of the currency's name
     */
    @StringRes
    int getCurrencyName();

    /**
     * Opens the recharge view for the given source over the activity.
     */
    void openRechargeView(@NonNull AppCompatActivity activity, @NonNull RechargeMenuSource source);
}
