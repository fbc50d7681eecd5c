package com.obbevio.profile.profile_simple;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.profile.IProfileService;
import com.obbevio.profile.ProfileTextHelper;
import com.obbevio.profile.info.EditMultiView;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.view.TaggedDialogBuilder;

import java.util.Map;

import javax.inject.Inject;

/**
 * Edits one profile detail chosen by MapType. onCreate derives the options, title, selection mode
 * and current value from the arguments. If no profile argument is present, all of these stay at
 * their defaults.
 */
public class ProfileDetailsEditDialog extends TaggedDialogFragment {

    @Inject
    public IProfileService profileService;

    @Inject
    public AdjustLogger adjustLogger;

    private static final String ARG_MAP_TYPE = "arg_map_type";
    private static final String ARG_USER_ID = "arg_user_id";
    private static final String ARG_VALUE = "arg_value";

    public Map<String, String> options;

    public String userId;
    public int titleResId;
    @StringRes
    public int noteResId;
    public boolean multiSelect;
    public Object selectedValue;
    public MapType mapType;

    public static void show(Fragment fragment,
                            String userId,
                            MapType mapType,
                            Profile profile) {
        Bundle args = new Bundle();
        // The type is stored by ordinal, so reordering MapType constants changes which field a
        // recreated dialog edits.
        args.putInt(ARG_MAP_TYPE, mapType.ordinal());
        args.putString(ARG_USER_ID, userId);
        args.putSerializable(ARG_VALUE, profile);

        ProfileDetailsEditDialog dialog = new ProfileDetailsEditDialog();
        dialog.setArguments(args);
        dialog.show(fragment.getChildFragmentManager(), "DialogOptionsSelect");
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected fields are set before any base
        // attach logic.
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Profile profile = (Profile) BundleUtils.getSerializable(getArguments(), ARG_VALUE);
        if (profile == null) {
            return;
        }
        userId = BundleUtils.getString(getArguments(), ARG_USER_ID);
        // A missing argument yields ordinal 0, which is STATUS.
        mapType = MapType.values()[BundleUtils.getIntOrDefault(getArguments(), ARG_MAP_TYPE, 0)];
        switch (mapType) {
            case STATUS: {
                this.options = ProfileTextHelper.relationshipMap(getContext()).map;
                titleResId = R.string.status;
                multiSelect = false;
                selectedValue = profile.relationshipStatus();
                break;
            }
            case ORIENTATION:
                this.options = ProfileTextHelper.orientationMap(getContext()).map;
                titleResId = R.string.orientation;
                multiSelect = false;
                selectedValue = profile.orientation();
                // Only ORIENTATION sets a note. The other types leave noteResId at 0.
                noteResId = R.string.meetme_orientation_dialog_consent;
                break;
            case ETHNICITY:
                this.options = ProfileTextHelper.ethnicityMap(getContext()).map;
                titleResId = R.string.ethnicity;
                multiSelect = true;
                selectedValue = profile.ethnicities();
                break;
            case RELIGION:
                this.options = ProfileTextHelper.religionMap(getContext()).map;
                titleResId = R.string.religion;
                multiSelect = false;
                selectedValue = profile.religion();
                break;
            case LANGUAGES:
                this.options = ProfileTextHelper.languageMap(getContext()).map;
                titleResId = R.string.languages;
                multiSelect = true;
                selectedValue = profile.languages();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = ViewUtils.inflateView(getActivity(), R.layout.profile_simple_edit_dialog);
        EditMultiView editView = (EditMultiView) v.findViewById(R.id.dialog_edit_multi_view);

        editView.setNoteText(noteResId);
        editView.setType(multiSelect);
        // Only rebuild the option views when the options changed
        if (editView.options != options) {
            editView.options = options;
            editView.rebuildOptions();
        }
        editView.setValue(selectedValue);

        MaterialDialog.Builder b = new TaggedDialogBuilder(getActivity());
        b.customView(v, false);

        b.title(titleResId);
        b.positiveText(R.string.update);
        b.negativeText(R.string.cancel);
        // Runs on the update button. The edit view's value is a comma-joined string for
        // multi-select types.
        b.onPositive((dialog, which) -> {
            String value = editView.getValue();
            // Ethnicity changes are logged only when the old value was a String array. The new
            // value is split on commas for comparison.
            if (mapType == MapType.ETHNICITY && selectedValue instanceof String[]) {
                String[] oldEthnicities = (String[]) selectedValue;
                String[] updEthnicities = value.split(",");
                adjustLogger.onEthnicitiesUpdate(oldEthnicities, updEthnicities);
            }
            // titleResId doubles as the key that tells updateProfile which field to change.
            profileService.updateProfile(userId, titleResId, value, null);
        });
        return b.build();
    }

    /**
     * Passed between instances by ordinal. Append new constants; don't reorder them.
     */
    public enum MapType {
        STATUS,
        ORIENTATION,
        ETHNICITY,
        RELIGION,
        LANGUAGES
    }
}
