package com.obbevio.model.pets;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.obbevio.R;

/**
 * The choices of the pets rankings filters: the scope a ranking covers (friends, country or the
 * whole app) and the order it ranks by (value or assets). Each one is a radio button of the filter
 * dialogs and a label of the filter pill.
 */
public enum IntervalSettingsItem {
    FRIENDS(R.id.pets_ranking_scope_friends, R.string.pets_ranking_scope_friends),
    COUNTRY(R.id.pets_ranking_scope_country, R.string.pets_ranking_scope_country),
    APP(R.id.pets_ranking_scope_app, R.string.pets_ranking_scope_app),
    VALUE(R.id.pets_ranking_order_value, R.string.pets_ranking_order_value),
    ASSETS(R.id.pets_ranking_order_assets, R.string.pets_ranking_order_assets);

    @IdRes
    private final int radioButtonId;
    @StringRes
    private final int labelResId;

    IntervalSettingsItem(@IdRes int radioButtonId, @StringRes int labelResId) {
        this.radioButtonId = radioButtonId;
        this.labelResId = labelResId;
    }

    @IdRes
    public int getRadioButtonId() {
        return radioButtonId;
    }

    @StringRes
    public int getLabelResId() {
        return labelResId;
    }

    /**
     * The item whose radio button has the given id, or the default when none has it (for example
     * -1, when no button is checked).
     */
    public static IntervalSettingsItem findByRadioButtonId(@IdRes int radioButtonId, IntervalSettingsItem defaultItem) {
        for (IntervalSettingsItem item : values()) {
            if (item.radioButtonId == radioButtonId) {
                return item;
            }
        }
        return defaultItem;
    }
}
