/*
 * Passes gold purchases and card-profile calls straight through to PciRepository with the same
 * arguments, and returns the same observables. Unlike VipRepository, nothing here watches the
 * responses or writes anything on the device.
 */
package com.obbevio.data.store;

import com.obbevio.api.v1.response.DeleteCreditCardProfileResponse;
import com.obbevio.api.v1.response.GetCreditCardProfilesResponse;
import com.obbevio.api.v1.response.PciPurchaseResponse;
import com.obbevio.model.CreditCard;

import rx.Observable;

/**
 * Gold bought by card, through the card payments.
 */
public class GoldRepository {

    public final PciRepository pciRepository;

    public GoldRepository(PciRepository pciRepository) {
        this.pciRepository = pciRepository;
    }

    public Observable<PciPurchaseResponse> purchaseGold(String productId, CreditCard creditCard, String trackingCode) {
        return pciRepository.purchase(productId, creditCard, trackingCode);
    }

    /**
     * The stored card is named by profileId, and only its ccv travels with the product and
     * tracking code.
     */
    public Observable<PciPurchaseResponse> purchaseGoldWithStoredProfile(String productId, String profileId, String ccv,
            String trackingCode) {
        return pciRepository.purchaseWithStoredProfile(productId, profileId, ccv, trackingCode);
    }

    public Observable<GetCreditCardProfilesResponse> getSavedCreditCardProfiles(String productId) {
        return pciRepository.getSavedCreditCardProfiles(productId);
    }

    public Observable<DeleteCreditCardProfileResponse> deleteStoredCreditCardProfile(String profileId) {
        return pciRepository.deleteStoredCreditCardProfile(profileId);
    }
}
