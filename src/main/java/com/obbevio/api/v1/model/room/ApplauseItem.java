/*
 * Declares an applause event's count and total, read from the JSON keys "count" and "total", with
 * the user inherited from UserEventItem; typeAdapter hands Gson the adapter for it.
 */
package com.obbevio.api.v1.model.room;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ApplauseItem extends UserEventItem {

  @SerializedName("count")
  public abstract int count();

  @SerializedName("total")
  public abstract String total();

  public static TypeAdapter<ApplauseItem> typeAdapter(Gson gson) {
    return new AutoValue_ApplauseItem.GsonTypeAdapter(gson);
  }
}
