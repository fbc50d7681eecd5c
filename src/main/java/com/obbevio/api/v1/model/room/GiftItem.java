/*
 * Declares a gift event's gift and stars count, read from the JSON keys "gift" and "starsCount",
 * on top of the inherited user, and offers both a Gson adapter and a builder.
 */
package com.obbevio.api.v1.model.room;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.User;

@AutoValue
public abstract class GiftItem extends UserEventItem {

  @SerializedName("gift")
  public abstract StreamGift gift();

  @SerializedName("starsCount")
  public abstract long starsCount();

  public static TypeAdapter<GiftItem> typeAdapter(Gson gson) {
    return new AutoValue_GiftItem.GsonTypeAdapter(gson);
  }

  /**
   * The stars count starts at 0, so callers need set only the user and the gift.
   */
  public static Builder builder() {
    // The concrete builder is returned typed as GiftItem.Builder; build still fails if user or
    // gift is left unset.
    return new $AutoValue_GiftItem.Builder()
        .starsCount(0);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder user(User user);

    public abstract Builder gift(StreamGift gift);

    public abstract Builder starsCount(long starsCount);

    public abstract GiftItem build();
  }
}
