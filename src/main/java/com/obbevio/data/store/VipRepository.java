/*
 * Gets the product list and the Braintree token from VipApi. Purchases go either through VipApi
 * with a Braintree nonce or through PciRepository with a new or stored card. Each purchase path
 * adds a doOnNext that calls vipSync.setVip(true), so the flag is set only when the returned
 * observable is subscribed and emits, and before the subscriber sees the value. An error emits
 * nothing and so sets nothing. Listing and deleting card profiles are plain pass-throughs.
 */
package com.obbevio.data.store;

import com.obbevio.api.v1.VipApi;
import com.obbevio.api.v1.model.VipProducts;
import com.obbevio.api.v1.response.DeleteCreditCardProfileResponse;
import com.obbevio.api.v1.response.GetCreditCardProfilesResponse;
import com.obbevio.api.v1.response.PciPurchaseResponse;
import com.obbevio.model.CreditCard;
import com.obbevio.provider.ContractFacade;
import com.obbevio.util.sync.VipSync;

import rx.Observable;

/**
 * The VIP packages on offer and their purchase, by card or through Braintree. A purchase that goes
 * through marks the user VIP on the device.
 */
public class VipRepository {

    public final String accountId;

    public final VipApi vipApi;

    public final PciRepository pciRepository;

    public final ContractFacade contract;

    public final VipSync vipSync;

    public VipRepository(String accountId, VipApi vipApi, PciRepository pciRepository, ContractFacade contract,
            VipSync vipSync) {
        this.accountId = accountId;
        this.vipApi = vipApi;
        this.pciRepository = pciRepository;
        this.contract = contract;
        this.vipSync = vipSync;
    }

    public Observable<VipProducts> vipProducts() {
        return vipApi.getProducts();
    }

    /** A Braintree client token for this user's PayPal purchase. */
    public Observable<String> braintreeToken() {
        return vipApi.braintreeToken();
    }

    public Observable<Boolean> purchaseWithBraintree(String productId, String nonce, String sku) {
        return vipApi.purchaseWithBraintree(productId, nonce, sku)
                .doOnNext(success -> {
                    // Only a true result sets VIP; a false emission reaches the subscriber with
                    // the flag left as it was.
                    if (success) {
                        vipSync.setVip(true);
                    }
                });
    }

    public Observable<PciPurchaseResponse> purchaseVipSubscription(String productId, CreditCard creditCard,
            String trackingCode) {
        // Unlike the Braintree path, the response is not inspected: each emitted response sets
        // VIP.
        return pciRepository.purchase(productId, creditCard, trackingCode)
                .doOnNext(response -> vipSync.setVip(true));
    }

    public Observable<PciPurchaseResponse> purchaseVipSubscriptionWithStoredProfile(String productId, String profileId,
            String ccv, String trackingCode) {
        // Works like the new-card path, except that the card is named by profileId and only its
        // ccv is sent.
        return pciRepository.purchaseWithStoredProfile(productId, profileId, ccv, trackingCode)
                .doOnNext(response -> vipSync.setVip(true));
    }

    public Observable<GetCreditCardProfilesResponse> getSavedCreditCardProfiles(String productId) {
        return pciRepository.getSavedCreditCardProfiles(productId);
    }

    public Observable<DeleteCreditCardProfileResponse> deleteStoredCreditCardProfile(String profileId) {
        return pciRepository.deleteStoredCreditCardProfile(profileId);
    }
}
