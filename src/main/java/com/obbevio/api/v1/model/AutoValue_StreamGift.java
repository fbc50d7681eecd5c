/*
 * Concrete StreamGift value, with a Gson TypeAdapter that maps it to and from a JSON object. The
 * constructor forwards eleven values to $AutoValue_StreamGift. Delegate adapters are fetched from
 * the held Gson lazily and cached in volatile fields; reads start from configurable defaults and
 * skip JSON nulls and unknown keys, while writes emit every key in a fixed order. Three properties
 * use JSON keys that differ from their accessors: apiTag is stored as "tag", animationUri as
 * "animation" and apiType as "type".
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.json.JSONObject;

public final class AutoValue_StreamGift extends $AutoValue_StreamGift {
  /**
   * Parameter order must match the constructor call at the end of read; the nullable parameters
   * are the ones annotated so.
   */
  public AutoValue_StreamGift(final String skuId,
      final String name,
      @Nullable final String imageTemplateUrl,
      final int priceGold,
      final int priceStars, @Nullable final String sound, @Nullable final String apiTag,
      @Nullable final Boolean isAnimated,
      @Nullable final String animationUri,
      @Nullable final JSONObject animationJson,
      @Nullable final String apiType) {
    super(skuId, name, imageTemplateUrl, priceGold, priceStars, sound, apiTag, isAnimated,
        animationUri, animationJson, apiType);
  }

  /**
   * The only state is the delegate caches and the defaults, and read copies the defaults afresh on
   * each call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<StreamGift> {

    /**
     * Source of every delegate adapter, so adapters registered on this Gson for String, Integer,
     * Boolean or JSONObject are the ones used.
     */
    public final Gson gson;
    /**
     * One String adapter, once fetched, serves all seven string properties in both directions.
     */
    public volatile TypeAdapter<String> string_adapter;
    public volatile TypeAdapter<Integer> integer_adapter;
    public volatile TypeAdapter<Boolean> boolean__adapter;
    /**
     * Resolved through gson.getAdapter(JSONObject.class) like the others, so the JSON form of
     * animationJson is whatever adapter this Gson instance supplies for org.json's JSONObject.
     */
    public volatile TypeAdapter<JSONObject> jSONObject_adapter;
    /**
     * A key that is missing or JSON null leaves its field at this default, e.g. a gift without a
     * priceStars key reads as defaultPriceStars, which is 0 unless changed.
     */
    public String defaultSkuId = null;
    public String defaultName = null;
    public String defaultImageTemplateUrl = null;
    public int defaultPriceGold = 0;
    public int defaultPriceStars = 0;
    public String defaultSound = null;
    public String defaultApiTag = null;
    /**
     * Boxed, so isAnimated can remain null when the key is missing, unlike the int prices, which
     * fall back to 0.
     */
    public Boolean defaultIsAnimated = null;
    public String defaultAnimationUri = null;
    public JSONObject defaultAnimationJson = null;
    public String defaultApiType = null;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * Setters return this for chaining; they change only what later reads fall back to, never what
     * write emits.
     */
    public GsonTypeAdapter setDefaultSkuId(final String defaultSkuId) {
      this.defaultSkuId = defaultSkuId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(final String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultImageTemplateUrl(final String defaultImageTemplateUrl) {
      this.defaultImageTemplateUrl = defaultImageTemplateUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultPriceGold(final int defaultPriceGold) {
      this.defaultPriceGold = defaultPriceGold;
      return this;
    }

    public GsonTypeAdapter setDefaultPriceStars(final int defaultPriceStars) {
      this.defaultPriceStars = defaultPriceStars;
      return this;
    }

    public GsonTypeAdapter setDefaultSound(final String defaultSound) {
      this.defaultSound = defaultSound;
      return this;
    }

    public GsonTypeAdapter setDefaultApiTag(final String defaultApiTag) {
      this.defaultApiTag = defaultApiTag;
      return this;
    }

    public GsonTypeAdapter setDefaultIsAnimated(final Boolean defaultIsAnimated) {
      this.defaultIsAnimated = defaultIsAnimated;
      return this;
    }

    public GsonTypeAdapter setDefaultAnimationUri(final String defaultAnimationUri) {
      this.defaultAnimationUri = defaultAnimationUri;
      return this;
    }

    public GsonTypeAdapter setDefaultAnimationJson(final JSONObject defaultAnimationJson) {
      this.defaultAnimationJson = defaultAnimationJson;
      return this;
    }

    public GsonTypeAdapter setDefaultApiType(final String defaultApiType) {
      this.defaultApiType = defaultApiType;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final StreamGift object) throws IOException {
      // A null gift becomes a JSON null, the mirror of the null check at the top of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is always written in this fixed order; null references become explicit null
      // values rather than omitted keys.
      jsonWriter.beginObject();
      jsonWriter.name("skuId");
      if (object.skuId() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied into a local so the null test and the write use the same
        // adapter reference.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.skuId());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("imageTemplateUrl");
      if (object.imageTemplateUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.imageTemplateUrl());
      }
      jsonWriter.name("priceGold");
      // Both prices are primitive ints, so they are written without a null check, 0 included.
      TypeAdapter<Integer> integer_adapter = this.integer_adapter;
      if (integer_adapter == null) {
        this.integer_adapter = integer_adapter = this.gson.getAdapter(Integer.class);
      }
      integer_adapter.write(jsonWriter, object.priceGold());
      jsonWriter.name("priceStars");
      TypeAdapter<Integer> integer_adapter2 = this.integer_adapter;
      if (integer_adapter2 == null) {
        this.integer_adapter = integer_adapter2 = this.gson.getAdapter(Integer.class);
      }
      integer_adapter2.write(jsonWriter, object.priceStars());
      jsonWriter.name("sound");
      if (object.sound() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter2 = this.string_adapter;
        if (string_adapter2 == null) {
          this.string_adapter = string_adapter2 = this.gson.getAdapter(String.class);
        }
        string_adapter2.write(jsonWriter, object.sound());
      }
      // apiTag is written under the key "tag", the same key read maps back to apiTag.
      jsonWriter.name("tag");
      if (object.apiTag() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter3 = this.string_adapter;
        if (string_adapter3 == null) {
          this.string_adapter = string_adapter3 = this.gson.getAdapter(String.class);
        }
        string_adapter3.write(jsonWriter, object.apiTag());
      }
      jsonWriter.name("isAnimated");
      // A null isAnimated is written as JSON null, which is distinct from false.
      if (object.isAnimated() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          this.boolean__adapter = boolean__adapter = this.gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.isAnimated());
      }
      // animationUri goes under the key "animation", matching the "animation" case in read.
      jsonWriter.name("animation");
      if (object.animationUri() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter4 = this.string_adapter;
        if (string_adapter4 == null) {
          this.string_adapter = string_adapter4 = this.gson.getAdapter(String.class);
        }
        string_adapter4.write(jsonWriter, object.animationUri());
      }
      // Written through whatever adapter the Gson instance has for JSONObject, so this output and
      // the read below depend on that adapter.
      jsonWriter.name("animationJson");
      if (object.animationJson() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<JSONObject> jSONObject_adapter = this.jSONObject_adapter;
        if (jSONObject_adapter == null) {
          this.jSONObject_adapter = jSONObject_adapter = this.gson.getAdapter(JSONObject.class);
        }
        jSONObject_adapter.write(jsonWriter, object.animationJson());
      }
      // apiType is written under the key "type".
      jsonWriter.name("type");
      if (object.apiType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter5 = this.string_adapter;
        if (string_adapter5 == null) {
          this.string_adapter = string_adapter5 = this.gson.getAdapter(String.class);
        }
        string_adapter5.write(jsonWriter, object.apiType());
      }
      jsonWriter.endObject();
    }

    @Override
    public StreamGift read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null gift, and the token is consumed so the reader stays
      // correctly positioned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws IllegalStateException unless the next token starts an object.
      jsonReader.beginObject();
      String skuId = this.defaultSkuId;
      String name = this.defaultName;
      String imageTemplateUrl = this.defaultImageTemplateUrl;
      int priceGold = this.defaultPriceGold;
      int priceStars = this.defaultPriceStars;
      String sound = this.defaultSound;
      String apiTag = this.defaultApiTag;
      Boolean isAnimated = this.defaultIsAnimated;
      String animationUri = this.defaultAnimationUri;
      JSONObject animationJson = this.defaultAnimationJson;
      String apiType = this.defaultApiType;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed and ignored, so "isAnimated": null keeps defaultIsAnimated, and
        // "priceGold": null keeps defaultPriceGold instead of failing when unboxing a null
        // Integer.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match exactly; accessor names such as "apiTag" or "animationUri" are not recognised
        // and fall to the skip branch, and a repeated key keeps its last value.
        switch (_name) {
          case "skuId": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            skuId = string_adapter.read(jsonReader);
            continue;
          }
          case "name": {
            TypeAdapter<String> string_adapter2 = this.string_adapter;
            if (string_adapter2 == null) {
              this.string_adapter = string_adapter2 = this.gson.getAdapter(String.class);
            }
            name = string_adapter2.read(jsonReader);
            continue;
          }
          case "imageTemplateUrl": {
            TypeAdapter<String> string_adapter3 = this.string_adapter;
            if (string_adapter3 == null) {
              this.string_adapter = string_adapter3 = this.gson.getAdapter(String.class);
            }
            imageTemplateUrl = string_adapter3.read(jsonReader);
            continue;
          }
          case "priceGold": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              this.integer_adapter = integer_adapter = this.gson.getAdapter(Integer.class);
            }
            // Safe to unbox because nulls were skipped above; a value that is not a number makes
            // the delegate throw.
            priceGold = integer_adapter.read(jsonReader);
            continue;
          }
          case "priceStars": {
            TypeAdapter<Integer> integer_adapter2 = this.integer_adapter;
            if (integer_adapter2 == null) {
              this.integer_adapter = integer_adapter2 = this.gson.getAdapter(Integer.class);
            }
            priceStars = integer_adapter2.read(jsonReader);
            continue;
          }
          case "sound": {
            TypeAdapter<String> string_adapter4 = this.string_adapter;
            if (string_adapter4 == null) {
              this.string_adapter = string_adapter4 = this.gson.getAdapter(String.class);
            }
            sound = string_adapter4.read(jsonReader);
            continue;
          }
          // The JSON key "tag" fills apiTag, mirroring the key used in write.
          case "tag": {
            TypeAdapter<String> string_adapter5 = this.string_adapter;
            if (string_adapter5 == null) {
              this.string_adapter = string_adapter5 = this.gson.getAdapter(String.class);
            }
            apiTag = string_adapter5.read(jsonReader);
            continue;
          }
          case "isAnimated": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              this.boolean__adapter = boolean__adapter = this.gson.getAdapter(Boolean.class);
            }
            isAnimated = boolean__adapter.read(jsonReader);
            continue;
          }
          case "animation": {
            TypeAdapter<String> string_adapter6 = this.string_adapter;
            if (string_adapter6 == null) {
              this.string_adapter = string_adapter6 = this.gson.getAdapter(String.class);
            }
            animationUri = string_adapter6.read(jsonReader);
            continue;
          }
          case "animationJson": {
            TypeAdapter<JSONObject> jSONObject_adapter = this.jSONObject_adapter;
            if (jSONObject_adapter == null) {
              this.jSONObject_adapter = jSONObject_adapter = this.gson.getAdapter(JSONObject.class);
            }
            // Reads whatever form the Gson instance's JSONObject adapter accepts, the same adapter
            // write uses.
            animationJson = jSONObject_adapter.read(jsonReader);
            continue;
          }
          case "type": {
            TypeAdapter<String> string_adapter7 = this.string_adapter;
            if (string_adapter7 == null) {
              this.string_adapter = string_adapter7 = this.gson.getAdapter(String.class);
            }
            apiType = string_adapter7.read(jsonReader);
            continue;
          }
          default: {
            // An unknown key is consumed together with its whole value, nested content included,
            // so parsing continues with the next key.
            jsonReader.skipValue();
          }
        }
      }
      // endObject succeeds because the loop has read or skipped every member.
      jsonReader.endObject();
      // Arguments follow constructor order; any key that was absent or null contributes its
      // default, e.g. a gift JSON without "type" gives defaultApiType, null unless set.
      return new AutoValue_StreamGift(skuId, name, imageTemplateUrl, priceGold, priceStars, sound,
          apiTag, isAnimated, animationUri, animationJson, apiType);
    }
  }

}
