/*
 * Gates two home items, Meet Me and Pets, on stored boolean preferences. Callers show a
 * confirmation dialog whose tag names one of them. This manager is the dialog's listener, so a
 * positive click sends an allow request to the settings service. The server's answer is stored in
 * preferences and passed to the listener. featureSync.sync() runs before each read and after each
 * request is sent.
 */
package com.obbevio.util;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.model.HomeItem;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.util.sync.FeatureSync;

public final class AppFeatureManager implements MessageDialog.MessageDialogListener {
    public final FragmentManager fragmentManager;
    public final String userId;
    public final UserPreferences userPreferences;
    public final FeatureSync featureSync;
    public final ISettingsService settingsService;
    public final OnAllowAppListener featureChangeListener;

    public AppFeatureManager(FragmentManager fragmentManager,
                             String userId,
                             UserPreferences userPreferences,
                             FeatureSync featureSync,
                             ISettingsService settingsService,
                             OnAllowAppListener featureChangeListener)
    {
        this.fragmentManager = fragmentManager;
        this.userId = userId;
        this.userPreferences = userPreferences;
        this.settingsService = settingsService;
        this.featureChangeListener = featureChangeListener;
        this.featureSync = featureSync;
    }

    /**
     * Syncs first and then reads. Both flags default to true when unset, and every other item type
     * is always reported as enabled.
     */
    public final boolean isFeatureEnabled(HomeItem.HomeItemType homeItemType) {
        featureSync.sync();

        switch (homeItemType) {
            case ITEM_MEET_ME:
                return userPreferences.getBoolean("pref_key_allow_meet_me", true);
            case ITEM_PETS:
                return userPreferences.getBoolean("pref_key_allow_pets", true);
            default:
                return true;
        }
    }

    /**
     * The request always asks for true, but the stored value and the listener get whatever Boolean
     * the server returns in onSuccess. Item types other than the two handled here only trigger the
     * sync at the end.
     */
    public final void setFeatureEnabled(HomeItem.HomeItemType homeItemType) {
        switch (homeItemType) {
            case ITEM_MEET_ME:
                settingsService.setAllowedApplication(userId, "pref_key_allow_meet_me", true, new StubCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean allow) {
                        // The preference is written before the listener is told, so a listener
                        // that reads this key gets the server's answer.
                        userPreferences.edit().putBoolean("pref_key_allow_meet_me", allow).commit();
                        featureChangeListener.onAllowApp(HomeItem.HomeItemType.ITEM_MEET_ME, allow);
                    }
                });
                break;
            case ITEM_PETS:
                settingsService.setAllowedApplication(userId, "pref_key_allow_pets", true, new StubCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean allow) {
                        // This is the same order as the Meet Me branch: store the returned value
                        // under the pets key, then notify the listener with ITEM_PETS.
                        userPreferences.edit().putBoolean("pref_key_allow_pets", allow).commit();
                        featureChangeListener.onAllowApp(HomeItem.HomeItemType.ITEM_PETS, allow);
                    }
                });
                break;
        }
        // This call comes right after the request call and does not wait for onSuccess.
        featureSync.sync();
    }

    /**
     * dialogTag must be "meet_me_confirmation_dialog" or "pets_confirmation_dialog" for a positive
     * click to do anything. Any other tag closes the dialog with no effect.
     */
    public final void showConfirmationDialog(int dialogTextId, String dialogTag) {
        new MessageDialog.Builder()
                .setText(dialogTextId)
                .setPositiveText(R.string.enable)
                .setNegativeText(R.string.cancel)
                .show(fragmentManager, dialogTag, this);
    }

    @Override
    public final void onMessageDialogPositiveClick(DialogFragment dialogFragment, Bundle bundle) {
        // Calling equals on the literal means a fragment with a null tag falls through both
        // branches without throwing.
        if ("meet_me_confirmation_dialog".equals(dialogFragment.getTag())) {
            setFeatureEnabled(HomeItem.HomeItemType.ITEM_MEET_ME);

        } else if ("pets_confirmation_dialog".equals(dialogFragment.getTag())) {
            setFeatureEnabled(HomeItem.HomeItemType.ITEM_PETS);
        }
    }

    @Override
    public final void onMessageDialogNegativeClick(DialogFragment dialogFragment, Bundle bundle) {
        //do nothing on negative click
    }

    /**
     * Hears of a feature the server allowed or disallowed after setFeatureEnabled.
     */
    public interface OnAllowAppListener {
        void onAllowApp(HomeItem.HomeItemType type, boolean updated);
    }
}
