/*
 * Builds one option row per entry of options, in the map's iteration order, below a note view that
 * stays the first child. The picked keys live in selected: setValue and clicks change it,
 * updateChecked copies it onto the rows, and bindOptions reads it when it makes the rows. Set
 * options and the type before calling bindOptions, since rows already made keep their kind;
 * getValue reads the rows, so it returns an empty string until they exist.
 */
package com.obbevio.profile.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Editor of one profile detail: a row per option (option key to shown text), radio buttons when
 * one can be picked and check boxes when several can, under an optional note. The value is the
 * picked key, or the picked keys joined by commas.
 */
public class EditMultiView extends LinearLayout {
    /**
     * Set directly by the caller; a null map leaves no option rows after bindOptions.
     */
    public Map<String, String> options;

    public boolean multiSelect;

    public final TextView noteView;

    public final List<CompoundButton> optionViews = new ArrayList<>();

    /**
     * Keeps insertion order, but getValue ignores that order and follows the rows instead.
     */
    public final Set<String> selected = new LinkedHashSet<>();

    public EditMultiView(Context context) {
        this(context, null);
    }

    public EditMultiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        noteView = new TextView(context);
        noteView.setVisibility(View.GONE);
        addView(noteView);
    }

    /**
     * 0 hides the note.
     */
    public void setNoteText(@StringRes int noteResId) {
        if (noteResId == 0) {
            noteView.setVisibility(View.GONE);
        } else {
            noteView.setText(noteResId);
            noteView.setVisibility(View.VISIBLE);
        }
    }

    public void setType(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void bindOptions() {
        // Only option rows are removed, so the note stays in place and rebinding does not
        // duplicate rows.
        for (CompoundButton optionView : optionViews) {
            removeView(optionView);
        }
        optionViews.clear();
        if (options == null) {
            return;
        }
        for (Map.Entry<String, String> option : options.entrySet()) {
            CompoundButton optionView = multiSelect ? new CheckBox(getContext()) : new RadioButton(getContext());
            optionView.setText(option.getValue());
            optionView.setTag(option.getKey());
            optionView.setChecked(selected.contains(option.getKey()));
            optionView.setOnClickListener(v -> onOptionClicked((CompoundButton) v));
            optionViews.add(optionView);
            addView(optionView);
        }
    }

    public void rebuildOptions() {
        bindOptions();
    }

    public void onOptionClicked(CompoundButton optionView) {
        String key = (String) optionView.getTag();
        // The button has already flipped its own state when its click listener runs, so isChecked
        // is the new state. With one pick, clearing first and then calling updateChecked unchecks
        // every other row: with a picked, a click on b leaves only b.
        if (!multiSelect) {
            selected.clear();
        }
        if (optionView.isChecked()) {
            selected.add(key);
        } else {
            selected.remove(key);
        }
        updateChecked();
    }

    /**
     * Takes a String, or a String[] for several keys; null or empty picks nothing.
     */
    public void setValue(Object value) {
        selected.clear();
        if (value instanceof String[]) {
            selected.addAll(Arrays.asList((String[]) value));
        } else if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            selected.add((String) value);
        }
        updateChecked();
    }

    public void updateChecked() {
        for (CompoundButton optionView : optionViews) {
            optionView.setChecked(selected.contains(optionView.getTag()));
        }
    }

    /**
     * The picked keys in option order, joined by commas.
     */
    public String getValue() {
        List<String> keys = new ArrayList<>();
        for (CompoundButton optionView : optionViews) {
            if (optionView.isChecked()) {
                keys.add((String) optionView.getTag());
            }
        }
        // Rows x, y and z with z then x picked give "x,z"; nothing picked gives an empty string.
        return TextUtils.join(",", keys);
    }
}
