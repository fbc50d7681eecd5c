/*
 * Declares a join event's viewers count and others count, read from the JSON keys "viewersCount"
 * and "othersCount", along with the inherited user; typeAdapter supplies the Gson adapter.
 */
package com.obbevio.api.v1.model.room;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class JoinItem extends UserEventItem {

  @SerializedName("viewersCount")
  public abstract int viewersCount();

  @SerializedName("othersCount")
  public abstract int othersCount();

  public static TypeAdapter<JoinItem> typeAdapter(Gson gson) {
    return new AutoValue_JoinItem.GsonTypeAdapter(gson);
  }
}
