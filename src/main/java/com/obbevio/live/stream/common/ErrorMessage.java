/*
 * Holds an error as literal text or as a string resource id and turns it into displayable text,
 * preferring the literal text.
 */
package com.obbevio.live.stream.common;

import android.content.Context;

import androidx.annotation.StringRes;

import com.obbevio.util.TaggedUtility;

public class ErrorMessage {

  public final CharSequence message;
  public final int messageResId;

  public ErrorMessage(CharSequence message, int messageResId) {
    this.message = message;
    this.messageResId = messageResId;
  }

  public static ErrorMessage ofResource(@StringRes int resourceId) {
    return new ErrorMessage(null, resourceId);
  }

  public CharSequence resolveMessage(Context context) {
    // A null message falls back to the resource lookup, so instances from ofResource always
    // resolve through the context.
    return message != null ? message : context.getString(messageResId);
  }

  @Override
  public boolean equals(Object o) {
    // Equal only when both the literal text and the resource id match.
    return o instanceof ErrorMessage
        && TaggedUtility.equalsNullSafe(message, ((ErrorMessage)o).message)
        && TaggedUtility.equalsNullSafe(messageResId, ((ErrorMessage)o).messageResId);
  }
}
