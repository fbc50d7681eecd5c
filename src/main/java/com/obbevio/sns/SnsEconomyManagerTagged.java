package com.obbevio.sns;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obbevio.api.v1.model.Product;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.model.product.CurrencyBalance;
import com.obbevio.sns.economy.SnsCurrencyEconomy;
import com.obbevio.store.credits.CreditsProductsFragment;
import com.obbevio.util.FragmentState;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.economy.RechargeMenuSource;

import java.util.EnumMap;
import java.util.Map;

/**
 * The live library's economy manager for this app. It keeps the last balance the app learned of
 * for each currency.
 */
public class SnsEconomyManagerTagged extends SnsEconomyManager {

    public final Context context;

    public final StreamExperiments experiments;

    public final SnsCurrencyEconomy currencyEconomy;

    private final Map<Product.Type, Long> balances = new EnumMap<>(Product.Type.class);

    public SnsEconomyManagerTagged(Context context, StreamExperiments experiments, SnsCurrencyEconomy currencyEconomy) {
        this.context = context;
        this.experiments = experiments;
        this.currencyEconomy = currencyEconomy;
    }

    public synchronized void setCurrencyBalance(CurrencyBalance balance) {
        balances.put(balance.getType(), balance.getAmount());
    }

    @Override
    public synchronized long getCreditsBalance() {
        Long credits = balances.get(Product.Type.CREDITS);
        return credits == null ? 0L : credits;
    }

    /**
     * The recharge the live library shows in its recharge sheet: the credits store's products, the
     * live economy's currency being the app's credits.
     */
    @Override
    public Fragment createRechargeFragment(@NonNull RechargeMenuSource source) {
        return FragmentState.instantiateFragment(context, CreditsProductsFragment.createState());
    }
}
