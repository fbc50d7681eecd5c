/*
 * Routes each payment operation to the repository that matches the product type: VIP products go
 * to VipRepository and currency products to GoldRepository. The operations are buying with a new
 * card, buying with a stored profile, deleting a stored profile and listing stored profiles. Every
 * returned Observable is passed through the scheduler's composeSchedulers transformer, and both
 * purchase calls carry the tracking code. The product is fixed at construction, so one model
 * serves one product.
 */
package com.obbevio.payment.creditcard;

import android.text.TextUtils;

import com.obbevio.api.v1.model.CreditCardProfile;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.model.Product;
import com.obbevio.api.v1.model.VipProduct;
import com.obbevio.api.v1.response.DeleteCreditCardProfileResponse;
import com.obbevio.api.v1.response.GetCreditCardProfilesResponse;
import com.obbevio.api.v1.response.PciPurchaseResponse;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.store.VipRepository;
import com.obbevio.model.CreditCard;
import com.obbevio.rx.RxScheduler;
import com.obbevio.util.Preconditions;

import rx.Observable;

public class CreditCardPaymentModel implements CreditCardPaymentMvp.Model {
    /**
     * Required; sent with every purchase request, but not with delete or list requests.
     */
    public final String trackingCode;
    public final Product product;
    public final VipRepository vipRepository;
    public final GoldRepository goldRepository;

    public final RxScheduler scheduler;

    public CreditCardPaymentModel(
        Product product,
        VipRepository vipRepository,
        GoldRepository goldRepository,
        String trackingCode,
        RxScheduler scheduler) {
        this.vipRepository = vipRepository;
        this.goldRepository = goldRepository;
        // Only trackingCode and product are null-checked; the repositories and scheduler are
        // stored as given.
        if (trackingCode == null) {
            throw new NullPointerException();
        }
        this.trackingCode = trackingCode;
        if (product == null) {
            throw new NullPointerException();
        }
        this.product = product;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<PciPurchaseResponse> buy(CreditCard creditCard) {
        // Any other Product subtype reaches Preconditions.fail, and if that returns, the method
        // returns null instead of an Observable.
        String productId = product.id();
        if (product instanceof VipProduct) {
            return vipRepository
                .purchaseVipSubscription(productId, creditCard, trackingCode)
                .compose(scheduler.composeSchedulers());
        } else if (product instanceof CurrencyProduct) {
            return goldRepository
                .purchaseGold(productId, creditCard, trackingCode)
                .compose(scheduler.composeSchedulers());
        }

        Preconditions.fail("Do not know how to purchase product:" + productId);

        return null;
    }

    @Override
    public Observable<DeleteCreditCardProfileResponse> deleteSavedCreditCardProfile(String profileId) {

        // A null or empty profile id skips both repositories and falls through to the failure
        // path, just like an unknown product type.
        if (!TextUtils.isEmpty(profileId)) {
            if (product instanceof VipProduct) {
                return vipRepository
                    .deleteStoredCreditCardProfile(profileId)
                    .compose(scheduler.composeSchedulers());

            } else if (product instanceof CurrencyProduct) {
                return goldRepository
                    .deleteStoredCreditCardProfile(profileId)
                    .compose(scheduler.composeSchedulers());
            }
        }

        Preconditions.fail("Do not know how to delete saved credit card profile:" + profileId);

        return null;
    }

    @Override
    public Observable<GetCreditCardProfilesResponse> getStoredCreditCardProfiles(Product product) {
        // The repository is chosen by this model's product, but the id sent comes from the
        // argument. A null argument therefore throws when id() is called.
        if (this.product instanceof VipProduct) {
            return vipRepository
                .getSavedCreditCardProfiles(product.id())
                .compose(scheduler.composeSchedulers());

        } else if (this.product instanceof CurrencyProduct) {
            return goldRepository
                .getSavedCreditCardProfiles(product.id())
                .compose(scheduler.composeSchedulers());
        }

        Preconditions.fail("Do not know how to fetch saved credit card profiles for product:" + product.id());

        return null;
    }

    @Override
    public Product product() {
        return product;
    }

    @Override
    public Observable<PciPurchaseResponse> buy(CreditCardProfile creditCardProfile) {
        // The stored profile carries its own CVV; the profile id and CVV are read from it and sent
        // with the tracking code.
        String productId = product.id();
        if (product instanceof VipProduct) {
            return vipRepository
                .purchaseVipSubscriptionWithStoredProfile(productId, creditCardProfile.getProfileId(), creditCardProfile.getCcv(), trackingCode)
                .compose(scheduler.composeSchedulers());

        } else if (product instanceof CurrencyProduct) {
            return goldRepository
                .purchaseGoldWithStoredProfile(productId, creditCardProfile.getProfileId(), creditCardProfile.getCcv(), trackingCode)
                .compose(scheduler.composeSchedulers());
        }

        Preconditions.fail("Do not know how to purchase product:" + productId);

        return null;
    }

}
