package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.Boost;

/**
 * The store's boost catalog: the boost it offers by default.
 */
public class BoostCatalogResponse {

    @SerializedName("defaultBoost")
    private Boost mDefaultBoost;

    public Boost getDefaultBoost() {
        return mDefaultBoost;
    }
}
