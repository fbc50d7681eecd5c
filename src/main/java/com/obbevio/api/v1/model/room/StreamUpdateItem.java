package com.obbevio.api.v1.model.room;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.xmpp.XmppEventItem;

/**
 * The new state of the stream, sent when it splits, ends or changes its content.
 */
@AutoValue
public abstract class StreamUpdateItem implements XmppEventItem {

  @SerializedName("stream")
  public abstract Stream stream();

  public static TypeAdapter<StreamUpdateItem> typeAdapter(Gson gson) {
    return new AutoValue_StreamUpdateItem.GsonTypeAdapter(gson);
  }
}
