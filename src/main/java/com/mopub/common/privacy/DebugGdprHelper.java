/*
 * Writes the given consent string and applies flag into the b and w fields of a new
 * PersonalInfoData built from the context, then calls its b() method.
 */
package com.mopub.common.privacy;

import android.content.Context;

public class DebugGdprHelper {
    public static void setGdprApplies(Context context, String consent, boolean applies) {
        final PersonalInfoData personalInfoData = new PersonalInfoData(context);
        personalInfoData.b = consent;
        personalInfoData.w = applies;
        personalInfoData.b();
    }
}
