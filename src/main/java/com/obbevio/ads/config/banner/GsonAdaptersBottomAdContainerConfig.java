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
public final class GsonAdaptersBottomAdContainerConfig implements TypeAdapterFactory {

  @SuppressWarnings("unchecked") // safe unchecked, adapter for this type
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (BottomAdContainerConfig.class == type.getRawType()
        || ImmutableBottomAdContainerConfig.class == type.getRawType()) {
      return (TypeAdapter<T>) new BottomAdContainerConfigTypeAdapter(gson);
    }
    return null;
  }

  @Override
  public String toString() {
    return "GsonAdaptersBottomAdContainerConfig(BottomAdContainerConfig)";
  }

  @Generated(from = "BottomAdContainerConfig", generator = "Gsons")
  public static class BottomAdContainerConfigTypeAdapter extends TypeAdapter<BottomAdContainerConfig> {
    public final TypeAdapter<BottomPlacementConfig> placementAdapter;

    public BottomAdContainerConfigTypeAdapter(Gson gson) {
      this.placementAdapter = gson.getAdapter(BottomPlacementConfig.class);
    }

    @Override
    public void write(JsonWriter out, BottomAdContainerConfig value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      if (value.name() != null) {
        out.name("name"); out.value(value.name());
      }
      out.name("bannerCacheSize"); out.value(value.bannerCacheSize());
      out.name("chat"); placementAdapter.write(out, value.chat());
      out.name("meet"); placementAdapter.write(out, value.meet());
      out.name("live"); placementAdapter.write(out, value.live());
      out.name("restOfTheApp"); placementAdapter.write(out, value.restOfTheApp());
      out.endObject();
    }

    @Override
    public BottomAdContainerConfig read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      ImmutableBottomAdContainerConfig.Builder builder = new BottomAdContainerConfig.Builder();
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {
        case "name":
          builder.setName(in.nextString());
          continue;
        case "bannerCacheSize":
          builder.setBannerCacheSize(in.nextInt());
          continue;
        case "chat":
          builder.setChat(placementAdapter.read(in));
          continue;
        case "meet":
          builder.setMeet(placementAdapter.read(in));
          continue;
        case "live":
          builder.setLive(placementAdapter.read(in));
          continue;
        case "restOfTheApp":
          builder.setRestOfTheApp(placementAdapter.read(in));
          continue;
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
