/*
 * Immutable AutoValue model of a gift that can be sent in a stream, holding its SKU, name, gold
 * and star prices and optional image, animation, sound, tag and type fields mapped from JSON by
 * Gson. The raw tag and type strings are kept as received and turned into the Tag and Type enums
 * only when tag() or type() is called, with UNKNOWN passed as the fallback for values that match
 * no constant. Instances come from the Gson adapter, from builder(), or from toBuilder() on an
 * existing gift.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.obbevio.util.EnumUtils;

import org.json.JSONObject;

@AutoValue
public abstract class StreamGift {
  public static final String IMAGE_SIZE_48x48 = "48x48";
  public static final String IMAGE_SIZE_72x72 = "72x72";
  public static final String IMAGE_SIZE_96x96 = "96x96";
  public static final String IMAGE_SIZE_144x144 = "144x144";

  @SerializedName("skuId")
  abstract public String skuId();

  @SerializedName("name")
  abstract public String name();

  @SerializedName("priceGold")
  abstract public int priceGold();

  @SerializedName("priceStars")
  abstract public int priceStars();

  @SerializedName("imageTemplateUrl")
  @Nullable
  abstract public String imageTemplateUrl();

  @SerializedName("animation")
  @Nullable
  abstract public String animationUri();

  @SerializedName("animationJson")
  @Nullable
  abstract public JSONObject animationJson();

  @SerializedName("isAnimated")
  @Nullable
  abstract public Boolean isAnimated();

  @SerializedName("sound")
  @Nullable
  abstract public String sound();

  @SerializedName("tag")
  @Nullable
  abstract public String apiTag();

  /**
   * Declared non-null because Tag.from receives UNKNOWN as the value to return when the API string
   * finds no constant.
   */
  @NonNull
  public Tag tag() {
    return Tag.from(apiTag());
  }

  @Nullable
  @SerializedName("type")
  abstract public String apiType();

  @NonNull
  public Type type() {
    return StreamGift.Type.from(apiType());
  }

  public enum Tag {

    // Fallback for tag values the app cannot parse.
    UNKNOWN(""),

    NEW("new"),
    SALE("sale"),
    LIMITED("limited");

    public final String mValue;

    Tag(String value) {
      mValue = value;
    }

    public static Tag from(String value) {
      return EnumUtils.findByNameIgnoreCase(value, Tag.values(), UNKNOWN);
    }

    /**
     * Returns the API string given to the constant rather than its Java name.
     */
    @Override
    @NonNull
    public String toString() {
      return mValue;
    }
  }

  public enum Type {

    // Fallback for type values the app cannot parse.
    UNKNOWN(""),
    FREE("free"),
    GET("get"),
    EARN("earn");

    public final String mValue;

    Type(String value) {
      mValue = value;
    }

    public static Type from(@Nullable String value) {
      return EnumUtils.findByNameIgnoreCase(value, Type.values(), UNKNOWN);
    }

    @Override
    @NonNull
    public String toString() {
      return mValue;
    }
  }

  /**
   * Presets both prices to 0; the remaining non-null properties, skuId and name, must still be set
   * before build().
   */
  public static Builder builder() {
    return new $AutoValue_StreamGift.Builder()
        .priceGold(0)
        .priceStars(0);
  }

  public static TypeAdapter<StreamGift> typeAdapter(final Gson gson) {
    return new AutoValue_StreamGift.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder priceGold(int price);

    public abstract Builder priceStars(int price);

    public abstract StreamGift build();

    public abstract Builder name(String name);

    public abstract Builder skuId(String skuId);

    public abstract Builder imageTemplateUrl(@Nullable String url);

    public abstract Builder animationUri(String url);

    public abstract Builder animationJson(JSONObject json);


    public abstract Builder isAnimated(Boolean val);

    public abstract Builder sound(String url);
  }

  /**
   * Returns a builder holding this gift's values, so a copy with some fields changed can be built
   * without touching the original.
   */
  public abstract Builder toBuilder();
}
