/*
 * Shows a list of benefit rows, each an image and a description, in a RecyclerView. The rows come
 * from a VipJoinBenefitsHelper built in the constructor from the context, source, theme and
 * new-benefits flag. The adapter reads helper.items both for the count and for each bound row, so
 * that list must not change unless the adapter is notified.
 */
package com.obbevio.vip.join.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;

public class VipJoinBenefitsAdapter extends RecyclerView.Adapter
{
    public final VipJoinBenefitsHelper helper;

    public VipJoinBenefitsAdapter(Context context, int source, int vipTheme, boolean showNewBenefits) {
        helper = new VipJoinBenefitsHelper(context, source, vipTheme, showNewBenefits);
    }

    @Override
    public int getItemCount() {
        return helper.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BenefitsViewHolder benefitsViewHolder = (BenefitsViewHolder) holder;

        // The position indexes straight into helper.items, so it must be below getItemCount().
        VipJoinBenefitsHelper.BenefitItem item = helper.items.get(position);

        int imageRes = item.imageResId;
        benefitsViewHolder.image.setImageResource(imageRes);

        String description = item.description;
        benefitsViewHolder.description.setText(description);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return createViewHolder(parent);
    }

    @NonNull
    public BenefitsViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View itemView = inflater.inflate(R.layout.vip_join_promo_item_v2, parent, false);
        return new BenefitsViewHolder(itemView);
    }

    public static class BenefitsViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public ImageView image;

        public BenefitsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.vipImage);
            description = itemView.findViewById(R.id.vipImageDescr);
        }
    }
}
