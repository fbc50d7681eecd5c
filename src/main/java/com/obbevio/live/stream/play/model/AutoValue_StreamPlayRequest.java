/*
 * Gives the request a Parcelable form in which writeToParcel and CREATOR must stay in step.
 * Writing puts streamId first, then each nullable value as an int flag, where 0 means a string
 * follows and 1 means null. Reading takes them back in that same order into a new request.
 */
package com.obbevio.live.stream.play.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request's Parcelable form: the four values in order, the nullable ones after a flag.
 */
public final class AutoValue_StreamPlayRequest extends $AutoValue_StreamPlayRequest {

  public static final Parcelable.Creator<AutoValue_StreamPlayRequest> CREATOR =
      new Parcelable.Creator<AutoValue_StreamPlayRequest>() {
        @Override
        public AutoValue_StreamPlayRequest createFromParcel(Parcel in) {
          // Java evaluates the arguments left to right, so the reads match the write order. Any
          // flag other than 0 gives null.
          return new AutoValue_StreamPlayRequest(
              in.readString(),
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_StreamPlayRequest[] newArray(int size) {
          return new AutoValue_StreamPlayRequest[size];
        }
      };

  public AutoValue_StreamPlayRequest(String streamId, String targetId, String url,
      String coverPhotoUrl) {
    super(streamId, targetId, url, coverPhotoUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // No flag for streamId, since the constructor never lets it be null.
    dest.writeString(streamId());
    writeNullable(dest, targetId());
    writeNullable(dest, url());
    writeNullable(dest, coverPhotoUrl());
  }

  private static void writeNullable(Parcel dest, String value) {
    if (value == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(value);
    }
  }

  @Override
  public int describeContents() {
    // Nothing here writes file descriptors, so no content flags are set.
    return 0;
  }
}
