/*
 * Shows one fixed disclaimer row in a recycler list: the superclass inflates the disclaimer
 * layout, and each new holder gets its text from a Phrase template with the app name filled in.
 */
package com.obbevio.profile.info.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meetme.util.android.recyclerview.merge.LayoutRecyclerViewAdapter;
import com.squareup.phrase.Phrase;
import com.obbevio.R;

public class ProfileBackgroundCheckAdapter extends LayoutRecyclerViewAdapter{

    public ProfileBackgroundCheckAdapter() {
        super(R.layout.profile_background_check_disclaimer);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        // Phrase rejects a key absent from the pattern, so the disclaimer string needs an app_name
        // placeholder.
        Phrase phrase = Phrase.from(context, R.string.profile_background_check_disclaimer);
        phrase.put("app_name", context.getString(R.string.app_name));
        CharSequence charSequence = phrase.format();

        // The cast assumes the disclaimer layout's root view is a TextView.
        TextView textView = (TextView) holder.view;
        textView.setText(charSequence);
        return holder;
    }
}
