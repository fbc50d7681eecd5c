package com.obbevio.api.v1.model.xmpp;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Where a stream's chat room is served: host, port and domain.
 */
@AutoValue
public abstract class Xmpp {

  @SerializedName("host")
  public abstract String host();

  @SerializedName("port")
  public abstract int port();

  @SerializedName("domain")
  public abstract String domain();

  public static TypeAdapter<Xmpp> typeAdapter(Gson gson) {
    return new AutoValue_Xmpp.GsonTypeAdapter(gson);
  }
}
