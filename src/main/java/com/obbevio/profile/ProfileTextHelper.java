/*
 * Builds ResMap lookups for the profile selection fields, each pairing a keys array resource with
 * a values array resource. Every call creates a new ResMap from the given context and caches
 * nothing, so repeated calls each build a fresh map.
 */
package com.obbevio.profile;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.util.ResMap;

public final class ProfileTextHelper {

  public static ResMap ethnicityMap(Context ctx) {
    return new ResMap(ctx,
        R.array.ethnicity_selections_keys,
        R.array.ethnicity_selections_values);
  }

  public static ResMap languageMap(Context ctx) {
    return new ResMap(ctx,
        R.array.language_selections_keys,
        R.array.language_selections_values);
  }

  public static ResMap orientationMap(Context ctx) {
    return new ResMap(ctx, R.array.orientation_selections_keys, R.array.orientation_selections_values);
  }

  public static ResMap relationshipMap(Context ctx) {
    return new ResMap(ctx, R.array.relationship_selections_keys,
        R.array.relationship_selections_values);
  }


  public static ResMap religionMap(Context ctx) {
    return new ResMap(ctx, R.array.religion_selections_keys, R.array.religion_selections_values);
  }

}
