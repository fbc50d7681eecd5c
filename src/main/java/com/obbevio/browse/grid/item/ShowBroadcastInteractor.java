/*
 * Holds a context, app specifics and an origin that may be null, with no behaviour of its own.
 */
package com.obbevio.browse.grid.item;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.SnsAppSpecifics;

public class ShowBroadcastInteractor {

  public final Context context;
  public final SnsAppSpecifics appSpecifics;
  public final String origin;

  public ShowBroadcastInteractor(@NonNull Context context, @NonNull SnsAppSpecifics appSpecifics, @Nullable String origin) {
    this.context = context;
    this.appSpecifics = appSpecifics;
    this.origin = origin;
  }
}
