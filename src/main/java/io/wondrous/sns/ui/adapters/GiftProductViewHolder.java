package io.wondrous.sns.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder;


/**
 * A gift of a gift list: a tap on the row tells the listener which gift was picked.
 */
public class GiftProductViewHolder<T> extends RecyclerListViewHolder<T> {

    public final OnProductClickListener<T> clickListener;

    public GiftProductViewHolder(@NonNull View view, @NonNull OnProductClickListener<T> clickListener) {
        super(view);
        this.clickListener = clickListener;
        view.setOnClickListener(v -> onRowClick());
    }

    /** Row click; a row not bound yet does nothing. */
    public void onRowClick() {
        T item = getItem();
        if (item != null) {
            clickListener.onProductClicked(item);
        }
    }
}
