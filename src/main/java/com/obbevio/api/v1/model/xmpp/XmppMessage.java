/*
 * Declares the chat message value whose event may be absent. typeAdapter builds its generated Gson
 * adapter from the Gson instance it is given.
 */
package com.obbevio.api.v1.model.xmpp;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A chat room message, carrying one event.
 */
@AutoValue
public abstract class XmppMessage {

  @SerializedName("event")
  @Nullable
  public abstract XmppEvent event();

  public static TypeAdapter<XmppMessage> typeAdapter(Gson gson) {
    return new AutoValue_XmppMessage.GsonTypeAdapter(gson);
  }
}
