package purchase;

import com.obbevio.api.v1.response.BuyResponse;

/**
 * Told when a purchase went through, with the store's answer.
 */
public interface PurchaseSuccessListener {
    void onPurchaseSuccess(BuyResponse response);
}
