package com.obbevio.api.v1.model;

import java.util.List;

/**
 * The VIP packages on offer, and the one the join screen selects first.
 */
public class VipProducts {
    private List<VipProduct> products;
    private String selectedSku;

    public List<VipProduct> products() {
        return products;
    }

    public String selectedSku() {
        return selectedSku;
    }
}
