package com.obbevio.ads.config.banner;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.ParametersAreNonnullByDefault;

import org.immutables.value.Generated;

/**
 * Adapters for supported immutable types.
 */
@Generated(from = "com.obbevio.ads.config.banner", generator = "Gsons")
@ParametersAreNonnullByDefault
public final class GsonAdaptersBottomInternalAdConfig implements TypeAdapterFactory {

  @SuppressWarnings("unchecked") // safe unchecked, adapter for this type
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (BottomInternalAdConfig.class == type.getRawType()
        || ImmutableBottomInternalAdConfig.class == type.getRawType()) {
      return (TypeAdapter<T>) new BottomInternalAdConfigTypeAdapter();
    }
    return null;
  }

  @Override
  public String toString() {
    return "GsonAdaptersBottomInternalAdConfig(BottomInternalAdConfig)";
  }

  @Generated(from = "BottomInternalAdConfig", generator = "Gsons")
  public static class BottomInternalAdConfigTypeAdapter extends TypeAdapter<BottomInternalAdConfig> {

    @Override
    public void write(JsonWriter out, BottomInternalAdConfig value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("duration"); out.value(value.duration());
      out.endObject();
    }

    @Override
    public BottomInternalAdConfig read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      ImmutableBottomInternalAdConfig.Builder builder = new BottomInternalAdConfig.Builder();
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        if ("duration".equals(name) && in.peek() != JsonToken.NULL) {
          builder.setDuration(in.nextInt());
          continue;
        }
        in.skipValue();
      }
      in.endObject();
      return builder.build();
    }
  }
}
