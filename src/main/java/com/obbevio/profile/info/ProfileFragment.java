/*
 * Abstract base for profile edit screens. onCreate reads a serialized Profile and an item title
 * resource from the arguments, and also fetches the primary user id. The OK action closes the host
 * activity with RESULT_OK, but only when the subclass's canSave() returns true. The home button
 * closes it with RESULT_CANCELED. Subclasses save single fields through updateField, which sends
 * the change for the primary user to the injected profile service.
 */
package com.obbevio.profile.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.profile.IProfileService;
import com.obbevio.service.StubCallback;
import com.obbevio.view.CustomFontMenuTextView;

import javax.inject.Inject;

public abstract class ProfileFragment extends TaggedAuthFragment {

    /**
     * Filled by the dependency injector; updateField calls it, so injection must happen before any
     * save.
     */
    @Inject public IProfileService profileService;

    public View rootView;

    public Profile profile;
    public String userId;

    public @StringRes int itemTitleRes;

    public ProfileFragment(String screenName) {
        super(screenName);
    }

    /**
     * Only ARG_PROFILE is stored here; onCreate also reads ARG_ITEM_TITLE, and Bundle.getInt
     * yields 0 when that key is absent.
     */
    public static Bundle createArguments(Profile profile) {
        Bundle args = new Bundle();
        args.putSerializable("ARG_PROFILE", profile);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getPrimaryUserId();
        setHasOptionsMenu(true);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle, such as the one from createArguments.
        profile = (Profile) getArguments().getSerializable("ARG_PROFILE");
        itemTitleRes = getArguments().getInt("ARG_ITEM_TITLE");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is built only while the fragment is attached; the base call below runs either
        // way.
        if (isAdded()) {
            inflater.inflate(R.menu.profile_info, menu);
            MenuItem menuItem = menu.findItem(R.id.action_ok);

            // The cast needs R.menu.profile_info to declare a CustomFontMenuTextView as the action
            // view of action_ok. Clicks on a custom action view go to that view, which is why the
            // listener is set on it directly.
            CustomFontMenuTextView view = (CustomFontMenuTextView) menuItem.getActionView();

            View.OnClickListener onClickListener = v -> {
                if (canSave()) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            };
            view.setText(menuItem.getTitle());
            view.setOnClickListener(onClickListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Activity activity = getActivity();
        switch (item.getItemId()) {
            case android.R.id.home:
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
        }
        // Returns true for every item, so even unhandled items are reported as consumed.
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract boolean canSave();

    /**
     * A null value is rejected with false. Otherwise the update is issued and true is returned at
     * once, so true means the request was sent, not that it succeeded.
     */
    public boolean updateField(int field, String value) {
        if (value != null) {
            profileService.updateProfile(userId, field, value, new StubCallback<>());
            return true;
        } else {
            return false;
        }
    }

}
