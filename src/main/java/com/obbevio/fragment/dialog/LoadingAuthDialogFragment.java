/*
 * Base for authenticated dialogs whose custom layout holds a loading view that is hidden once data
 * first arrives. onCreateDialog inflates the subclass layout into contentView, and
 * onActivityCreated later searches it for loading_view, so the dialog must be built before that
 * step, as DialogFragment does. updateLoadingState takes the load results, sets
 * finishedInitialLoading and hides the view. The flag survives recreation through the saved state
 * bundle.
 */
package com.obbevio.fragment.dialog;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.fragment.TaggedFragment;
import com.obbevio.view.TaggedDialogBuilder;

public abstract class LoadingAuthDialogFragment extends TaggedAuthDialogFragment {

    //--------------------------------------------------------------------------
    //region Fields
    //--------------------------------------------------------------------------

    public View contentView;
    public View loadingView;

    /**
     * Saved under finished_initial_loading and restored in onCreate.
     */
    public boolean finishedInitialLoading;

    //endregion

    //--------------------------------------------------------------------------
    //region Lifecycle
    //--------------------------------------------------------------------------

    public abstract int getLayoutResId();

    public abstract int getTitleResId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // contentView comes from onCreateDialog; a layout without loading_view fails fast here
        // with an IllegalStateException.
        loadingView = contentView.findViewById(R.id.loading_view);
        if (loadingView == null) {
            throw new IllegalStateException("Loading view is not present in the layout. If Loading State is not required, use "
                + TaggedFragment.class.getSimpleName() + " instead of " + LoadingAuthDialogFragment.class.getSimpleName()
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only a recreated fragment restores the flag; a fresh one starts with false.
            finishedInitialLoading = savedInstanceState.getBoolean("finished_initial_loading", false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent and kept in the field, so onActivityCreated can look up
        // loading_view.
        contentView = inflater.inflate(getLayoutResId(), null);
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
        builder.title(getTitleResId());
        // false asks MaterialDialog not to wrap the view in a scroll view.
        builder.customView(contentView, false);
        return builder.build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("finished_initial_loading", finishedInitialLoading);
        super.onSaveInstanceState(outState);
    }

    //endregion

    //--------------------------------------------------------------------------
    //region Loading
    //--------------------------------------------------------------------------

    public void updateLoadingState(boolean dbLoaded, Cursor friendsCursor) {
        // Example: dbLoaded false with a cursor of 3 rows gives true and hides the view. A null or
        // empty cursor with dbLoaded false sets the flag back to false and leaves the view as it
        // is. A hidden view is never shown again here.
        finishedInitialLoading = dbLoaded || (friendsCursor != null && friendsCursor.getCount() > 0);
        if (finishedInitialLoading && loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    //endregion
}
