/*
 * Fetches the user's credits balance from the economy API and exposes it as a number. Errors pass
 * through the Single to the subscriber.
 */
package com.obbevio.store.credits.usecase;

import com.obbevio.data.BillingRepo;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.store.products.usecase.CurrencyBalanceUseCase;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * The credits balance, asked from the economy.
 */
public class CreditsBalanceUseCase implements CurrencyBalanceUseCase {

    /**
     * Provides the economy API the balance is read from.
     */
    public final BillingRepo billingRepo;

    @Inject
    public CreditsBalanceUseCase(BillingRepo billingRepo) {
        this.billingRepo = billingRepo;
    }

    @Override
    public Single<Long> balance() {
        // Asks for the credits currency only, then keeps just the balance number from the
        // response.
        return billingRepo.economyApi.getBalance(ProfileRepository.CREDITS_CURRENCY)
            .map(response -> response.getBalance());
    }
}
