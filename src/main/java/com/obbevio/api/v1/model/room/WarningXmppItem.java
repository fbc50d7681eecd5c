/*
 * Carries a single text read from the JSON key "text", which must not be null; typeAdapter returns
 * the Gson adapter for it, and equality rests on that text alone.
 */
package com.obbevio.api.v1.model.room;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.xmpp.XmppEventItem;

/**
 * A warning that the room shows to the broadcaster.
 */
@AutoValue
public abstract class WarningXmppItem implements XmppEventItem {

  @SerializedName("text")
  public abstract String text();

  public static TypeAdapter<WarningXmppItem> typeAdapter(Gson gson) {
    return new AutoValue_WarningXmppItem.GsonTypeAdapter(gson);
  }
}
