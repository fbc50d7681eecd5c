/*
 * RecyclerView adapter that shows lock packages as selectable rows with a day count, a pluralised
 * day label and a price in thousands of gold. The packages list and selectedPackage are shared by
 * the adapter and its inner view holders. Tapping a row stores that package as selected and
 * redraws every row, and bind highlights the row whose duration matches the selection. Callers
 * fill packages and must set selectedPackage before rows are bound, since bind dereferences it.
 */
package com.obbevio.pets.lock;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.api.v1.model.pet.PetLockPackage;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class PetLockPackagesAdapter
    extends RecyclerView.Adapter {

    public final List<PetLockPackage> packages = new ArrayList<>();
    public PetLockPackage selectedPackage;


    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = ViewUtils.inflate(parent.getContext(), R.layout.pets_lock_package_item, parent);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PetLockPackage aPackage = packages.get(position);
        viewHolder.bind(aPackage);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        // At most three rows are shown, so packages after the third are never bound or selectable
        // by tap.
        return Math.min(packages.size(), 3);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public Resources resources;
        public TextView daysText;
        public TextView daysLabel;
        public CustomFontTextView goldPriceText;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            resources = view.getResources();
            daysText = view.findViewById(R.id.lockPackageDays);
            daysLabel = view.findViewById(R.id.lockPackageDaysText);
            goldPriceText = view.findViewById(R.id.lockPackageGoldPrice);
        }

        public void bind(PetLockPackage aPackage) {

            // Selection is compared by duration, not identity, so two packages with equal
            // durations are both highlighted.
            boolean selected = aPackage.durationInSec() == selectedPackage.durationInSec();
            itemView.setSelected(selected);

            int days = aPackage.durationInDays();
            daysText.setText(String.valueOf(days));
            String daysLabelText = resources.getQuantityString(R.plurals.days_plural, days);
            daysLabel.setText(daysLabelText);

            // Integer division drops the remainder, so a price of 2500 gold shows as 2.
            int priceKilo = aPackage.goldPrice() / 1000;
            goldPriceText.setText(R.string.pets_lock_gold_kilo, priceKilo);
        }

        @Override
        public void onClick(View v) {
            int adapterPos = getAdapterPosition();
            if (adapterPos != RecyclerView.NO_POSITION) {
                selectedPackage = packages.get(adapterPos);
                // The whole list is refreshed so that the previously selected row also loses its
                // highlight.
                notifyDataSetChanged();
            }
        }
    }
}
