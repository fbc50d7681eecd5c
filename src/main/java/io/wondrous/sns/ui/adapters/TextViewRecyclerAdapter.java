/*
 * Serves a single row whose text can change after it is shown. The text is stored in the adapter,
 * each bind copies it into the row's TextView, and setText stores the new value and asks the
 * RecyclerView to bind position 0 again.
 */
package io.wondrous.sns.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter of one row: the given layout, whose TextView with the given id shows {@link #getText()}.
 * Setting the text rebinds the row.
 */
public class TextViewRecyclerAdapter extends RecyclerView.Adapter<TextViewRecyclerAdapter.ViewHolder> {

    @LayoutRes
    private final int layoutRes;

    @IdRes
    private final int textViewId;

    @Nullable
    private CharSequence text;

    public TextViewRecyclerAdapter(@LayoutRes int layoutRes, @IdRes int textViewId) {
        this.layoutRes = layoutRes;
        this.textViewId = textViewId;
    }

    @Nullable
    public CharSequence getText() {
        return text;
    }

    public void setText(@Nullable CharSequence text) {
        this.text = text;
        // Makes the RecyclerView call onBindViewHolder again for the only row.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id is used as the view type, so rows built from different layouts
        // get different types.
        return layoutRes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ViewHolder(view, textViewId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null text clears the TextView.
        holder.textView.setText(text);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(@NonNull View view, @IdRes int textViewId) {
            super(view);
            // The TextView is looked up once per holder, so later binds only set its text.
            textView = view.findViewById(textViewId);
        }
    }
}
