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
public final class GsonAdaptersBottomPlacementConfig implements TypeAdapterFactory {

  @SuppressWarnings("unchecked") // safe unchecked, adapter for this type
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (BottomPlacementConfig.class == type.getRawType()
        || ImmutableBottomPlacementConfig.class == type.getRawType()) {
      return (TypeAdapter<T>) new BottomPlacementConfigTypeAdapter(gson);
    }
    return null;
  }

  @Override
  public String toString() {
    return "GsonAdaptersBottomPlacementConfig(BottomPlacementConfig)";
  }

  @Generated(from = "BottomPlacementConfig", generator = "Gsons")
  public static class BottomPlacementConfigTypeAdapter extends TypeAdapter<BottomPlacementConfig> {
    public final TypeAdapter<BottomInternalAdConfig> bannerAdapter;
    public final TypeAdapter<BottomInternalAdConfig> nativeAdapter;

    public BottomPlacementConfigTypeAdapter(Gson gson) {
      this.bannerAdapter = gson.getAdapter(BottomInternalAdConfig.class);
      this.nativeAdapter = gson.getAdapter(BottomInternalAdConfig.class);
    }

    @Override
    public void write(JsonWriter out, BottomPlacementConfig value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("sequence"); out.value(value.sequenceConfig());
      out.name("banner");
      bannerAdapter.write(out, value.bannerConfig());
      out.name("native");
      nativeAdapter.write(out, value.nativeConfig());
      out.endObject();
    }

    @Override
    public BottomPlacementConfig read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      ImmutableBottomPlacementConfig.Builder builder = new BottomPlacementConfig.Builder();
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        switch (name.charAt(0)) {
        case 'b':
          if ("banner".equals(name)) {
            if (in.peek() != JsonToken.NULL) {
              builder.setBannerConfig(bannerAdapter.read(in));
              continue;
            } else {
              in.nextNull();
            }
            continue;
          }
          break;
        case 'n':
          if ("native".equals(name)) {
            if (in.peek() != JsonToken.NULL) {
              builder.setNativeConfig(nativeAdapter.read(in));
              continue;
            } else {
              in.nextNull();
            }
            continue;
          }
          break;
        case 's':
          if ("sequence".equals(name)) {
            if (in.peek() != JsonToken.NULL) {
              builder.setSequenceConfig(in.nextString());
              continue;
            } else {
              in.nextNull();
            }
            continue;
          }
          break;
        default:
          break;
        }
        in.skipValue();
      }
      in.endObject();
      return builder.build();
    }
  }
}
