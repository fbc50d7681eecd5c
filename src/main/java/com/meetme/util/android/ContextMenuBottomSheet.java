/*
 * Builder stores only the menu resource id in the fragment arguments. On each view creation,
 * onCreateView inflates that menu, lets the listener change it, and turns each visible item into a
 * row. The listener is looked up again for every callback instead of being cached. An item the
 * listener handles calls dismiss(), so onDismiss then reports the dismissal too. That host gets
 * the selection first and the dismissal second.
 */
package com.meetme.util.android;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that shows a menu resource as a list. The parent fragment, else the activity, is
 * its {@link Listener}: it may change the menu before it shows, handles the chosen item and hears
 * when the sheet goes away. An item the listener handles (returns true) closes the sheet.
 */
public class ContextMenuBottomSheet extends BottomSheetDialogFragment {

    /**
     * The class-name prefix keeps this key apart from any other keys in the arguments bundle.
     */
    private static final String ARG_MENU_RES = "ContextMenuBottomSheet:menuRes";

    public interface Listener {
        void onPrepareBottomSheetContextMenu(ContextMenuBottomSheet sheet, Menu menu);

        boolean onBottomSheetContextMenuSelected(ContextMenuBottomSheet sheet, MenuItem item);

        void onBottomSheetDismissed(ContextMenuBottomSheet sheet);
    }

    public static class Builder {
        @MenuRes
        private final int menuRes;

        public Builder(@MenuRes int menuRes) {
            this.menuRes = menuRes;
        }

        /**
         * The id goes into arguments because the framework recreates fragments through the
         * no-argument constructor and restores their arguments, not their fields.
         */
        public ContextMenuBottomSheet build() {
            ContextMenuBottomSheet sheet = new ContextMenuBottomSheet();
            Bundle args = new Bundle();
            args.putInt(ARG_MENU_RES, menuRes);
            sheet.setArguments(args);
            return sheet;
        }
    }

    @Nullable
    private Listener getListener() {
        // The parent fragment is checked before the activity, so a sheet shown from a child
        // fragment manager reports to that fragment. Null means neither host implements Listener,
        // and every callback is then skipped.
        if (getParentFragment() instanceof Listener) {
            return (Listener) getParentFragment();
        }
        if (getActivity() instanceof Listener) {
            return (Listener) getActivity();
        }
        return null;
    }

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // MenuBuilder is a restricted AppCompat class, hence the SuppressLint. requireArguments()
        // throws IllegalStateException when the sheet was not created by Builder.
        Menu menu = new MenuBuilder(requireContext());
        new MenuInflater(requireContext()).inflate(requireArguments().getInt(ARG_MENU_RES), menu);
        Listener listener = getListener();
        if (listener != null) {
            // The listener runs before any row is built, so items it hides, disables or retitles
            // here show up that way in the list.
            listener.onPrepareBottomSheetContextMenu(this, menu);
        }

        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Hidden items get no row. Disabled items still get a row, but setEnabled(false) keeps
            // it from taking clicks.
            if (!item.isVisible()) {
                continue;
            }
            // The framework's simple_list_item_1 layout has a TextView as its root, which this
            // cast depends on.
            TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, list, false);
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> {
                // The host is fetched at click time, so the click reaches whichever host is
                // attached then. A false return leaves the sheet open.
                Listener current = getListener();
                if (current != null && current.onBottomSheetContextMenuSelected(this, item)) {
                    dismiss();
                }
            });
            list.addView(row);
        }
        return list;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Listener listener = getListener();
        if (listener != null) {
            listener.onBottomSheetDismissed(this);
        }
    }
}
