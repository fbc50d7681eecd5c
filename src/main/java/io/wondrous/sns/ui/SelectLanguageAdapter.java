/*
 * Binds a list of Language items to checkbox rows and keeps a shared set of selected languages in
 * step with the checkboxes. Each holder installs one checked-change listener when it is created.
 * The listener adds or removes whichever language the holder is bound to at the moment of the
 * toggle. bind sets each checkbox's checked state from the same set.
 */
package io.wondrous.sns.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.meetme.util.android.recyclerview.BindableRecyclerAdapter;
import com.meetme.util.android.recyclerview.RecyclerViewHolder;

import io.wondrous.sns.core.R;
import io.wondrous.sns.util.Language;

import java.util.List;
import java.util.Set;

public class SelectLanguageAdapter extends BindableRecyclerAdapter {

    /**
     * Holds the caller's set itself, not a copy, so checkbox toggles change the set the caller
     * passed in.
     */
    public Set<Language> selectedLanguages;

    public SelectLanguageAdapter(List<Language> languages, Set<Language> selectedLanguages) {
        super(languages);
        this.selectedLanguages = selectedLanguages;
    }

    @Override
    @NonNull
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sns_language_item, parent, false);
        return new LanguageViewHolder(view);
    }

    public class LanguageViewHolder extends RecyclerViewHolder {

        public CheckBox checkBox;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.sns_live_filters_language_item_check_box);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // getItem() returns the item bound at the time of the click, so a recycled
                    // holder updates the language it currently shows.
                    selectedLanguages.add((Language) getItem());
                } else {
                    selectedLanguages.remove(getItem());
                }
            });
        }

        @Override
        public void bind(Object item, int position) {
            Language language = (Language) item;
            // super.bind must run before setChecked: setChecked can fire the listener, and the
            // listener must already see the new item, or it would add or remove the previous row's
            // language.
            super.bind(language, position);
            checkBox.setText(language.getDisplayName());
            Set<Language> selectedLanguages = SelectLanguageAdapter.this.selectedLanguages;
            // With a null set the checkbox keeps whatever checked state the recycled view last
            // had.
            if (selectedLanguages != null) {
                checkBox.setChecked(selectedLanguages.contains(language));
            }
        }
    }
}
