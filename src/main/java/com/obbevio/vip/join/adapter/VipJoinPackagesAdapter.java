/*
 * Lists purchasable VIP packages as selectable rows and reports taps through an OnPackageSelected
 * listener. The owner fills the public products list and sets selectedId. Each bind compares a
 * product's id with selectedId to check its radio button and mark the row selected. It also picks
 * a background from the row's place in the list. A tap only reports the product; the highlight
 * moves once selectedId is changed and the rows are bound again.
 */
package com.obbevio.vip.join.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.api.v1.model.VipProduct;
import com.obbevio.util.ViewUtils;

import util.text.builder.helper.TextBuilderHelper;

import java.util.ArrayList;
import java.util.List;

public class VipJoinPackagesAdapter extends RecyclerView.Adapter {
    public final List<VipProduct> products = new ArrayList<>();
    /**
     * Id of the chosen product; while it is null, no row matches and every row shows as
     * unselected.
     */
    public String selectedId;
    public final OnPackageSelected listener;

    public VipJoinPackagesAdapter(@NonNull OnPackageSelected listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders come only from createViewHolder, so the cast to ViewHolder holds.
        ViewHolder vipHolder = (ViewHolder) holder;
        VipProduct product = products.get(position);
        vipHolder.bind(product);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = ViewUtils.inflate(parent.getContext(), R.layout.vip_join_item_v2, parent);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final Resources resources;
        public final TextView caption;
        public final TextView monthText;
        public final TextView priceText;
        public final TextView monthlyPriceText;
        public final TextView discountText;
        public final TextView discountNumber;
        public final ImageView icon;
        public final RadioButton selectIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            resources = itemView.getResources();
            itemView.setOnClickListener(this);

            caption = itemView.findViewById(R.id.vipJoinItemCaption);
            monthText = itemView.findViewById(R.id.vipJoinItemMonthText);
            priceText = itemView.findViewById(R.id.vipJoinPackagePrice);
            monthlyPriceText = itemView.findViewById(R.id.vipJoinMonthlyPrice);
            discountText = itemView.findViewById(R.id.vipJoinItemDiscountText);
            discountNumber = itemView.findViewById(R.id.vipJoinItemDiscountNumber);
            icon = itemView.findViewById(R.id.vipJoinItemIcon);
            selectIndicator = itemView.findViewById(R.id.vipJoinItemSelectIndicator);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is no
            // longer tied to a position, such as during a removal, so such taps are dropped.
            int itemPosition = getAdapterPosition();
            if (itemPosition != -1) {
                VipProduct item = products.get(itemPosition);
                listener.onPackageSelected(item);
            }
        }

        void bind(VipProduct product) {
            boolean isSelected = TextUtils.equals(product.id(), selectedId);
            itemView.setSelected(isSelected);

            // indexOf matches by equals and returns the first hit. With three products, rows 0, 1
            // and 2 get the top, middle and bottom backgrounds; a lone product counts as the first
            // row.
            int index = products.indexOf(product);
            if (index == 0) {
                itemView.setBackgroundResource(R.drawable.vip_item_bg_underline_trimmed_topline_full);
            } else if (index == products.size() - 1) {
                itemView.setBackgroundResource(R.drawable.vip_item_bg_underline_full);
            } else {
                itemView.setBackgroundResource(R.drawable.vip_item_bg_underline_trimmed);
            }

            selectIndicator.setChecked(product.id().equals(selectedId));

            String monthPlural = resources.getQuantityString(
                    R.plurals.vip_join_package_month_v2_plural,
                    product.billingPeriod());
            // The pattern puts the period number in front of the plural word. The period is passed
            // twice: once to choose the plural form and once to fill %d.
            String monthTitle = TextBuilderHelper.concat("%d ", monthPlural);
            monthText.setText(String.format(monthTitle, product.billingPeriod()));

            // Only three-month packages get the caption and the hot icon; the else branch clears
            // both so a recycled row does not keep them.
            if (product.billingPeriod() == 3) {
                caption.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_vip_hot_48px);
            } else {
                caption.setVisibility(View.GONE);
                icon.setImageDrawable(null);
            }

            String price = resources.getString(R.string.vip_join_package_price, product.formattedPrice());
            String priceMonthly = resources.getString(R.string.vip_join_package_price_monthly, product.formattedPricePerMonth());
            priceText.setText(price);
            monthlyPriceText.setText(priceMonthly);

            // A package with no saving shows the full-price label and an empty number, which also
            // wipes a percentage left over from a recycled row.
            if (product.percentSaved() > 0) {
                discountText.setText(R.string.vip_join_save);
                discountNumber.setText(resources.getString(R.string.vip_join_percent_saved, product.percentSaved()));
            } else {
                discountText.setText(R.string.vip_join_full_price);
                discountNumber.setText("");
            }
        }
    }
}
