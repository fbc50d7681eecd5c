/*
 * Formats the host economy's balance stream into display strings once per view model and exposes
 * them as LiveData. The balance is read on the io scheduler.
 */
package io.wondrous.sns.economy;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.meetme.util.androidx.lifecycle.LiveDataUtils;

import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.economy.SnsHostEconomy;

import javax.inject.Inject;

/**
 * The user's currency balance as the economy screens show it.
 */
public class EconomyViewModel extends ViewModel {

    /**
     * Built once in the constructor, so every observer shares the same stream.
     */
    private final LiveData<String> formattedCurrencyBalance;

    @Inject
    public EconomyViewModel(@NonNull SnsHostEconomy hostEconomy,
                            @NonNull SnsEconomyManager economyManager,
                            @NonNull ConfigRepository configRepository) {
        // Each balance update is formatted for the user's locale, e.g. 1234567 shows as "1,234,567".
        formattedCurrencyBalance = LiveDataUtils.toLiveDataStream(hostEconomy.getBalance()
                .subscribeOn(Schedulers.io())
                .map(economyManager::formatBalance));
    }

    @NonNull
    public LiveData<String> getFormattedCurrencyBalance() {
        // Emits nothing until the host economy's balance stream emits.
        return formattedCurrencyBalance;
    }
}
