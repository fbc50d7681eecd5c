/*
 * Holds the eleven values of a StreamGift and returns them from its accessors: skuId and name
 * can't be null, priceGold and priceStars are ints, and the other seven may be null. An instance
 * comes straight from the constructor or from the nested Builder, whose build() checks the four
 * required values and passes all eleven to AutoValue_StreamGift's constructor. toBuilder() goes
 * the other way, copying an instance's values into a new Builder. equals and hashCode use the same
 * eleven values in the same order, so equal gifts hash alike.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;
import org.json.JSONObject;

/**
 * The values, equality and text of {@link StreamGift} and its builder; {@link AutoValue_StreamGift} adds its Gson adapter.
 */
public abstract class $AutoValue_StreamGift extends StreamGift {

  /**
   * skuId and name are the only reference values that are never null; the constructor throws
   * NullPointerException for either.
   */
  public final String skuId;
  public final String name;
  @Nullable
  public final String imageTemplateUrl;
  /**
   * The prices are plain ints, so every instance has them, 0 included. The Builder keeps them as
   * Integer so that it can tell unset from 0.
   */
  public final int priceGold;
  public final int priceStars;
  @Nullable
  public final String sound;
  @Nullable
  public final String apiTag;
  @Nullable
  public final Boolean isAnimated;
  @Nullable
  public final String animationUri;
  @Nullable
  public final JSONObject animationJson;
  @Nullable
  public final String apiType;

  /**
   * skuId is checked before name, so when both are null the exception names skuId. The other nine
   * values are stored without checks.
   */
  public $AutoValue_StreamGift(
      String skuId,
      String name,
      @Nullable String imageTemplateUrl,
      int priceGold,
      int priceStars,
      @Nullable String sound,
      @Nullable String apiTag,
      @Nullable Boolean isAnimated,
      @Nullable String animationUri,
      @Nullable JSONObject animationJson,
      @Nullable String apiType) {
    if (skuId == null) {
      throw new NullPointerException("Null skuId");
    }
    this.skuId = skuId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.imageTemplateUrl = imageTemplateUrl;
    this.priceGold = priceGold;
    this.priceStars = priceStars;
    this.sound = sound;
    this.apiTag = apiTag;
    this.isAnimated = isAnimated;
    this.animationUri = animationUri;
    this.animationJson = animationJson;
    this.apiType = apiType;
  }

  @Override
  public String skuId() {
    return skuId;
  }

  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String imageTemplateUrl() {
    return imageTemplateUrl;
  }

  @Override
  public int priceGold() {
    return priceGold;
  }

  @Override
  public int priceStars() {
    return priceStars;
  }

  @Nullable
  @Override
  public String sound() {
    return sound;
  }

  @Nullable
  @Override
  public String apiTag() {
    return apiTag;
  }

  @Nullable
  @Override
  public Boolean isAnimated() {
    return isAnimated;
  }

  @Nullable
  @Override
  public String animationUri() {
    return animationUri;
  }

  @Nullable
  @Override
  public JSONObject animationJson() {
    return animationJson;
  }

  @Nullable
  @Override
  public String apiType() {
    return apiType;
  }

  @Override
  public String toString() {
    // A null value prints as the text null, for example imageTemplateUrl=null.
    return "StreamGift{"
        + "skuId=" + skuId + ", "
        + "name=" + name + ", "
        + "imageTemplateUrl=" + imageTemplateUrl + ", "
        + "priceGold=" + priceGold + ", "
        + "priceStars=" + priceStars + ", "
        + "sound=" + sound + ", "
        + "apiTag=" + apiTag + ", "
        + "isAnimated=" + isAnimated + ", "
        + "animationUri=" + animationUri + ", "
        + "animationJson=" + animationJson + ", "
        + "apiType=" + apiType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any StreamGift, not only this class, and reads the other side through its accessors.
    // A nullable pair matches when both are null or when equals() holds.
    if (o instanceof StreamGift) {
      StreamGift that = (StreamGift) o;
      return this.skuId.equals(that.skuId())
          && this.name.equals(that.name())
          && (this.imageTemplateUrl == null ? that.imageTemplateUrl() == null : this.imageTemplateUrl.equals(that.imageTemplateUrl()))
          && this.priceGold == that.priceGold()
          && this.priceStars == that.priceStars()
          && (this.sound == null ? that.sound() == null : this.sound.equals(that.sound()))
          && (this.apiTag == null ? that.apiTag() == null : this.apiTag.equals(that.apiTag()))
          && (this.isAnimated == null ? that.isAnimated() == null : this.isAnimated.equals(that.isAnimated()))
          && (this.animationUri == null ? that.animationUri() == null : this.animationUri.equals(that.animationUri()))
          && (this.animationJson == null ? that.animationJson() == null : this.animationJson.equals(that.animationJson()))
          && (this.apiType == null ? that.apiType() == null : this.apiType.equals(that.apiType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each of the eleven values in declaration order, it multiplies by 1000003
    // and XORs in that value's hash, with null counting as 0 and the ints used as they are;
    // overflow simply wraps. After the first step h$ is 1000003 ^ skuId.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= skuId.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (imageTemplateUrl == null) ? 0 : imageTemplateUrl.hashCode();
    h$ *= 1000003;
    h$ ^= priceGold;
    h$ *= 1000003;
    h$ ^= priceStars;
    h$ *= 1000003;
    h$ ^= (sound == null) ? 0 : sound.hashCode();
    h$ *= 1000003;
    h$ ^= (apiTag == null) ? 0 : apiTag.hashCode();
    h$ *= 1000003;
    h$ ^= (isAnimated == null) ? 0 : isAnimated.hashCode();
    h$ *= 1000003;
    h$ ^= (animationUri == null) ? 0 : animationUri.hashCode();
    h$ *= 1000003;
    h$ ^= (animationJson == null) ? 0 : animationJson.hashCode();
    h$ *= 1000003;
    h$ ^= (apiType == null) ? 0 : apiType.hashCode();
    return h$;
  }

  @Override
  public StreamGift.Builder toBuilder() {
    // Copies every value into a new Builder, so changing that builder leaves this instance as it
    // is.
    return new Builder(this);
  }

  public static final class Builder extends StreamGift.Builder {
    /**
     * Required values stay null here until set, and build() checks exactly four of them: skuId,
     * name, priceGold and priceStars.
     */
    public String skuId;
    public String name;
    public String imageTemplateUrl;
    public Integer priceGold;
    public Integer priceStars;
    public String sound;
    public String apiTag;
    public Boolean isAnimated;
    public String animationUri;
    public JSONObject animationJson;
    public String apiType;

    public Builder() {
    }

    /**
     * Starts from all eleven values of another StreamGift. The prices are boxed, so the builder
     * can build at once.
     */
    public Builder(StreamGift source) {
      this.skuId = source.skuId();
      this.name = source.name();
      this.imageTemplateUrl = source.imageTemplateUrl();
      this.priceGold = source.priceGold();
      this.priceStars = source.priceStars();
      this.sound = source.sound();
      this.apiTag = source.apiTag();
      this.isAnimated = source.isAnimated();
      this.animationUri = source.animationUri();
      this.animationJson = source.animationJson();
      this.apiType = source.apiType();
    }

    @Override
    public StreamGift.Builder priceGold(int priceGold) {
      this.priceGold = priceGold;
      return this;
    }

    @Override
    public StreamGift.Builder priceStars(int priceStars) {
      this.priceStars = priceStars;
      return this;
    }

    @Override
    public StreamGift.Builder name(String name) {
      // Rejects null at once, as the constructor would; skuId() does the same.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public StreamGift.Builder skuId(String skuId) {
      if (skuId == null) {
        throw new NullPointerException("Null skuId");
      }
      this.skuId = skuId;
      return this;
    }

    @Override
    public StreamGift.Builder imageTemplateUrl(@Nullable String imageTemplateUrl) {
      this.imageTemplateUrl = imageTemplateUrl;
      return this;
    }

    @Override
    public StreamGift.Builder animationUri(@Nullable String animationUri) {
      this.animationUri = animationUri;
      return this;
    }

    @Override
    public StreamGift.Builder animationJson(@Nullable JSONObject animationJson) {
      this.animationJson = animationJson;
      return this;
    }

    @Override
    public StreamGift.Builder isAnimated(@Nullable Boolean isAnimated) {
      this.isAnimated = isAnimated;
      return this;
    }

    @Override
    public StreamGift.Builder sound(@Nullable String sound) {
      this.sound = sound;
      return this;
    }

    @Override
    public StreamGift build() {
      // Each missing required name is appended with a leading space, in the order skuId, name,
      // priceGold, priceStars. One exception then lists all of them. For a Builder given only
      // skuId, the message is Missing required properties: name priceGold priceStars.
      String missing = "";
      if (this.skuId == null) {
        missing += " skuId";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.priceGold == null) {
        missing += " priceGold";
      }
      if (this.priceStars == null) {
        missing += " priceStars";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The prices unbox here without risk of NullPointerException, since the check above rules
      // out null.
      return new AutoValue_StreamGift(
          this.skuId,
          this.name,
          this.imageTemplateUrl,
          this.priceGold,
          this.priceStars,
          this.sound,
          this.apiTag,
          this.isAnimated,
          this.animationUri,
          this.animationJson,
          this.apiType);
    }
  }
}
