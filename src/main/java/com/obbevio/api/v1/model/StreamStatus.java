/*
 * Lists the three stream states; Gson maps JSON strings to constants through @SerializedName,
 * while from() looks them up by string and returns null, not an exception, when nothing matches.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.obbevio.util.EnumUtils;

public enum StreamStatus {
  @SerializedName("live")
  LIVE("live"),

  @SerializedName("replay")
  REPLAY("replay"),

  @SerializedName("processing")
  PROCESSING("processing");

  public final String mValue;

  StreamStatus(String value) {
    mValue = value;
  }

  @Nullable
  public static StreamStatus from(String statusStr) {
    return EnumUtils.findByNameIgnoreCase(statusStr, values(), null);
  }

  @Override
  public String toString() {
    return mValue;
  }

  public String value() {
    return mValue;
  }
}
