/*
 * Both fields are marked nullable, so a notice may come with no display name or no text, and
 * readers of displayName and text must handle null; typeAdapter gives Gson its adapter.
 */
package com.obbevio.api.v1.model.room;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.xmpp.XmppEventItem;

/**
 * A notice that the broadcaster posts to the room.
 */
@AutoValue
public abstract class NoticeXmppItem implements XmppEventItem {

  @SerializedName("displayName")
  @Nullable
  public abstract String displayName();

  @SerializedName("text")
  @Nullable
  public abstract String text();

  public static TypeAdapter<NoticeXmppItem> typeAdapter(Gson gson) {
    return new AutoValue_NoticeXmppItem.GsonTypeAdapter(gson);
  }
}
