package com.obbevio.vip.join.formatter;

import android.content.Context;

/**
 * The context the VIP join screen builds its pricing terms text from (privacy and terms links).
 */
public class VipPricingTermsContent {

    public final Context context;

    public VipPricingTermsContent(Context context) {
        this.context = context;
    }
}
