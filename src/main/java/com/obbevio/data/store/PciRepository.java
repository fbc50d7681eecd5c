/*
 * Turns card payments and stored-profile calls into PciApi requests, and adds no operators to the
 * observables. What happens on subscribe and on error is therefore decided by PciApi.
 * GoldRepository and VipRepository both make their card purchases through this class.
 */
package com.obbevio.data.store;

import com.obbevio.api.v1.PciApi;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.response.DeleteCreditCardProfileResponse;
import com.obbevio.api.v1.response.GetCreditCardProfilesResponse;
import com.obbevio.api.v1.response.PciPurchaseResponse;
import com.obbevio.model.CreditCard;

import rx.Observable;

/**
 * Card payments for any product, and the user's stored card profiles.
 */
public class PciRepository {

    public final StoreApi storeApi;

    public final PciApi pciApi;

    public PciRepository(StoreApi storeApi, PciApi pciApi) {
        this.storeApi = storeApi;
        this.pciApi = pciApi;
    }

    public Observable<PciPurchaseResponse> purchase(String productId, CreditCard creditCard, String trackingCode) {
        // The card is unpacked into its number, month, year, cvv and remember flag. A null
        // creditCard throws NullPointerException here, at call time, before any observable exists.
        return pciApi.purchase(productId, creditCard.number, creditCard.month, creditCard.year, creditCard.cvv,
                creditCard.remember, trackingCode);
    }

    public Observable<PciPurchaseResponse> purchaseWithStoredProfile(String productId, String profileId, String ccv,
            String trackingCode) {
        return pciApi.purchaseWithStoredProfile(productId, profileId, ccv, trackingCode);
    }

    public Observable<GetCreditCardProfilesResponse> getSavedCreditCardProfiles(String productId) {
        return pciApi.getStoredProfiles(productId);
    }

    public Observable<DeleteCreditCardProfileResponse> deleteStoredCreditCardProfile(String profileId) {
        return pciApi.deleteStoredProfile(profileId);
    }
}
