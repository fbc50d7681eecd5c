/*
 * Error reporting whether a stream ban is active and its length in seconds, with bannedMessage()
 * formatting that length into a string resource.
 */
package com.obbevio.api.v1.model.error;

import android.content.Context;

import androidx.annotation.StringRes;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StreamBanError extends TaggedError {

  public boolean banned = false;
  public long banSeconds = 0;

  public StreamBanError(int httpCode, String errorMessage, boolean banned, long banSeconds) {
    super(httpCode, errorMessage, null);
    this.banned = banned;
    this.banSeconds = banSeconds;
  }

  /**
   * Splits seconds into whole hours and leftover minutes, dropping any remaining seconds: 5430
   * gives 1 and 30, passed to the format in that order.
   */
  public String bannedMessage(Context context, @StringRes int banMessageResId) {
    long hours = TimeUnit.SECONDS.toHours(banSeconds);
    long minutes = (banSeconds - hours * 3600) / 60;
    return String.format(Locale.getDefault(), context.getString(banMessageResId), hours, minutes);
  }

  public boolean isBanned() {
    return banned;
  }
}
