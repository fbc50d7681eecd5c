/*
 * Base for the pet ranking filter dialogs. In onCreate it loads the shared PetsRankingsFilter from
 * the injected preference. It builds a MaterialDialog with Update and Cancel buttons around a
 * content view that the subclass inflates, then lets the subclass fill that view from the filter.
 * Subclasses edit the filter in their positive-button callback and call saveFilters, which stores
 * the filter and notifies the host. filterPreference has to be injected before onCreate runs,
 * because onCreate reads it.
 */
package com.obbevio.pets.rankings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.model.pets.PetsRankingsFilter;
import com.obbevio.model.pets.PetsRankingsFilterPreference;
import com.obbevio.util.FragmentUtils;
import com.obbevio.view.TaggedDialogBuilder;

import javax.inject.Inject;

public abstract class AbsPetsRankingsFiltersDialog extends TaggedAuthDialogFragment {

    @Inject public PetsRankingsFilterPreference filterPreference;
    public OnFiltersChanged filtersChangedListener;
    public PetsRankingsFilter filter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Looks up the host that implements OnFiltersChanged; saveFilters calls this listener, so
        // it is only usable between attach and detach.
        filtersChangedListener = FragmentUtils.getListener(this, OnFiltersChanged.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = filterPreference.get();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View contentView = inflateContentView(layoutInflater);
        MaterialDialog.Builder builder = createDialogBuilder();
        builder.customView(contentView, false);

        // The dialog is built first and initViews runs after it, so subclasses fill their views
        // from the filter that onCreate already loaded.
        MaterialDialog dialog = builder.build();

        initViews(contentView);

        return dialog;
    }

    @Override
    public void onDetach() {
        // Cleared so the detached host is no longer referenced; saveFilters depends on this field
        // being non-null, so it must only run while the dialog is attached.
        filtersChangedListener = null;
        super.onDetach();
    }

    public abstract View inflateContentView(LayoutInflater inflater);

    public MaterialDialog.Builder createDialogBuilder() {
        TaggedDialogBuilder builder = new TaggedDialogBuilder(getActivity());
        builder.positiveText(R.string.update);
        return builder.negativeText(R.string.cancel);
    }

    public abstract void initViews(@NonNull View contentView);

    public void saveFilters() {
        // The filter is written back before the listener is told, so a listener that reads the
        // preference sees the new values.
        filterPreference.set(filter);
        filtersChangedListener.onFiltersChanged();
    }

    public interface OnFiltersChanged {
        void onFiltersChanged();
    }
}
