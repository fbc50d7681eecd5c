/*
 * Defines an immutable message item with id, text, timestamp and priority, plus the user accessor
 * it inherits from UserEventItem, along with its builder and its JSON adapter factory. Both the
 * builder and the adapter start priority at PRIORITY_REGULAR, so a message given no priority is
 * treated as regular.
 */
package com.obbevio.api.v1.model.room;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.User;

@AutoValue
public abstract class MessageItem extends UserEventItem {

  /**
   * 0 is also the default priority that both builder() and typeAdapter apply.
   */
  public static final int PRIORITY_REGULAR = 0;

  public static final int PRIORITY_SHOUTOUT = 1;

  @SerializedName("id")
  public abstract String id();

  @SerializedName("text")
  public abstract String text();

  @SerializedName("timestamp")
  public abstract long timestamp();

  @SerializedName("priority")
  public abstract int priority();

  /**
   * Returns a new adapter on each call, so its cache of delegate adapters belongs to the returned
   * instance; a missing or null priority reads as PRIORITY_REGULAR.
   */
  public static TypeAdapter<MessageItem> typeAdapter(Gson gson) {
    return new AutoValue_MessageItem.GsonTypeAdapter(gson)
        .setDefaultPriority(PRIORITY_REGULAR);
  }

  /**
   * Priority is preset here and can be overridden by calling priority(...) before build.
   */
  public static Builder builder() {
    return new $AutoValue_MessageItem.Builder()
        .priority(PRIORITY_REGULAR);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder user(User user);

    public abstract Builder id(String id);

    public abstract Builder text(String text);

    public abstract Builder timestamp(long timestamp);

    public abstract Builder priority(int priority);

    public abstract MessageItem build();

  }

}
