/*
 * An adapter of exactly one row: a full-width TextView built in code and bound to the string
 * resource given at construction.
 */
package io.wondrous.sns.ui.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The one-row section above the fans list that names it (this week's or all-time gifters).
 */
public class FansNameHeaderAdapter extends RecyclerView.Adapter<FansNameHeaderAdapter.HeaderViewHolder> {

    @StringRes
    public final int headerRes;

    public FansNameHeaderAdapter(@StringRes int headerRes) {
        this.headerRes = headerRes;
    }

    @Override
    public int getItemCount() {
        // Always one row, so the title shows even when no fans follow it.
        return 1;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView titleView = new TextView(parent.getContext());
        // RecyclerView.LayoutParams with MATCH_PARENT, so the title spans the full width of the
        // list.
        titleView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HeaderViewHolder(titleView);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        // The resource is resolved at bind time against the view's context.
        holder.titleView.setText(headerRes);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(@NonNull TextView titleView) {
            super(titleView);
            this.titleView = titleView;
        }
    }
}
