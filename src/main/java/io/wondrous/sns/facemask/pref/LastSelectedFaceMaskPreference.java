/*
 * String preference stored in the given SharedPreferences under the key last_selected_face_mask.
 */
package io.wondrous.sns.facemask.pref;

import android.content.SharedPreferences;

import io.wondrous.sns.preference.StringPreference;

public class LastSelectedFaceMaskPreference extends StringPreference {
    public LastSelectedFaceMaskPreference(SharedPreferences preferences) {
        super(preferences, "last_selected_face_mask");
    }
}
