package com.obbevio.browse.boost.join;

import com.obbevio.api.v1.response.BuyResponse;

/**
 * Receives the outcome of a boost purchase run by BoostJoinController.
 */
public interface OnBoostPurchase {
    void success(BuyResponse boostBuyResponse);

    void error(Throwable throwable);
}
