/*
 * Builds the list of VIP benefit rows in its constructor. Each BenefitItem pairs a numeric type
 * with a drawable and a string read from the context's resources. The list is complete once the
 * constructor returns and is read through the public items field.
 */
package com.obbevio.vip.join.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.obbevio.R;

import java.util.ArrayList;

/**
 * Builds the VIP benefits in display order, each with its type, image and description. Types
 * run from 0 to 8 as the promo items' ids do.
 */
public class VipJoinBenefitsHelper {

    /**
     * One benefit: its type, the image shown and the text beside it.
     */
    public static class BenefitItem {
        /**
         * A row's type does not change when another row is left out, so type 3 may be missing and
         * a type is not always the item's index.
         */
        public final int type;
        public final int imageResId;
        public final String description;

        public BenefitItem(int type, int imageResId, String description) {
            this.type = type;
            this.imageResId = imageResId;
            this.description = description;
        }
    }

    /**
     * Filled only by the constructor, in display order.
     */
    public final ArrayList<BenefitItem> items = new ArrayList<>();

    /**
     * The profile-viewers benefit is left out when free views are enabled.
     */
    public VipJoinBenefitsHelper(Context context, int likesCount, int viewersCount, boolean freeViewsEnabled) {
        Resources resources = context.getResources();
        // Counts below 1, including 0 and negatives, become 1, so the plural strings always get a
        // positive quantity; for example, a likesCount of 0 picks the quantity-1 form with the
        // number 1.
        likesCount = likesCount > 1 ? likesCount : 1;
        viewersCount = viewersCount > 1 ? viewersCount : 1;

        items.add(new BenefitItem(0, R.drawable.ic_vip_join_general,
                resources.getString(R.string.vip_join_sub_general)));
        items.add(new BenefitItem(1, R.drawable.ic_vip_join_likes_you,
                resources.getQuantityString(R.plurals.vip_join_sub_likes_you, likesCount, likesCount)));
        items.add(new BenefitItem(2, R.drawable.ic_vip_meetme_undo,
                resources.getString(R.string.vip_join_meetme_undo)));
        // With free views enabled, the list holds eight items instead of nine.
        if (!freeViewsEnabled) {
            items.add(new BenefitItem(3, R.drawable.ic_vip_join_viewers,
                    resources.getQuantityString(R.plurals.vip_join_sub_profile_viewers, viewersCount, viewersCount)));
        }
        items.add(new BenefitItem(4, R.drawable.ic_vip_join_messages,
                resources.getString(R.string.vip_join_sub_read_messages)));
        items.add(new BenefitItem(5, R.drawable.ic_vip_join_ad_free,
                resources.getString(R.string.vip_join_sub_add_free)));
        items.add(new BenefitItem(6, R.drawable.ic_vip_join_hot_user,
                resources.getString(R.string.vip_join_sub_hot_user)));
        items.add(new BenefitItem(7, R.drawable.ic_vip_join_new_user,
                resources.getString(R.string.vip_join_sub_new_users)));
        items.add(new BenefitItem(8, R.drawable.ic_vip_join_support,
                resources.getString(R.string.vip_join_sub_support)));
    }
}
