/*
 * Keeps a JSON map of under-age sign-up attempts in the shared "under_age_list" preference, keyed
 * by email or phone with a birth date as the value, and offers simple email and password format
 * checks. The add method reads the map, inserts a key only if it is new, and writes the map back;
 * the has-entries check rereads the same preference key.
 */
package com.obbevio.util;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;

import com.obbevio.preferences.GlobalPreferences;

import java.util.HashMap;

public final class SignupUtil {

  public static void addUnderAgeEntry(GlobalPreferences globalPreferences, String emailOrPhone,
      String birthDate) {
    if (TextUtils.isEmpty(emailOrPhone) || TextUtils.isEmpty(birthDate)) {
      return;
    }

    HashMap<String, String> list =
        PrefsUtils.getJsonPref(globalPreferences, "under_age_list", new HashMap<String, String>());

    // The first birth date stored for a key is kept; a later call with the same key changes
    // nothing and skips the write.
    if (!list.containsKey(emailOrPhone)) {
      list.put(emailOrPhone, birthDate);

      SharedPreferences.Editor editor = globalPreferences.edit();
      editor.putString("under_age_list", PrefsUtils.gson.toJson(list));
      editor.apply();
    }
  }

  public static boolean hasUnderAgeEntries(GlobalPreferences globalPreferences) {
    HashMap<String, String> list =
        PrefsUtils.getJsonPref(globalPreferences, "under_age_list", new HashMap<String, String>());
    // An empty map is the default when the preference is absent, so this returns false before any
    // entry has been added.
    return list.size() > 0;
  }

  public static boolean isValidEmail(String emailAddress) {
    return Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
  }

  public static boolean isValidPassword(String password) {
    // Length counts UTF-16 chars, so "abc123" passes and "abc12" fails.
    return password.length() >= 6;
  }
}
