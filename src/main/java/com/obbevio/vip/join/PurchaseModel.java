/*
 * Serializable purchase state for the VIP join flow: the offered products, the chosen package id,
 * the user id and the payment type. The fragment saves and restores it, and the selected product
 * decides which payment types are offered.
 */
package com.obbevio.vip.join;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Product;
import com.obbevio.api.v1.model.VipProduct;
import com.obbevio.payment.PaymentType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseModel implements Serializable {
    @NonNull
    public final List<VipProduct> products = new ArrayList<>();

    @Nullable
    public String selectedPackageId;

    @Nullable
    public String userId;

    @Nullable
    public PaymentType paymentType;

    public PurchaseModel(@NonNull String primaryLoginId,
                         @Nullable PaymentType initialType) {
        paymentType = initialType;
    }

    /**
     * Linear search by id that returns null when nothing matches; TextUtils.equals lets a null
     * selected id match a product whose id is also null.
     */
    public VipProduct findSelectedProduct() {
        for (VipProduct p: products) {
            if (TextUtils.equals(p.id(), selectedPackageId)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Needs selectedPackageId to match a product. The list is built in a fixed order (card, Google
     * Play, PayPal), so a product with only Google and PayPal enabled gives [GOOGLE_PLAY, PAYPAL].
     */
    public List<PaymentType> getAllowedPaymentTypes() {
        Product selected = findSelectedProduct();
        List<PaymentType> allowed = new ArrayList<>();

        if (selected.isChaseEnabled()) {
            allowed.add(PaymentType.CREDIT_CARD);
        }

        if (selected.isGoogleEnabled()) {
            allowed.add(PaymentType.GOOGLE_PLAY);
        }

        if (selected.isPaypalEnabled()) {
            allowed.add(PaymentType.PAYPAL);
        }

        return allowed;
    }
}
