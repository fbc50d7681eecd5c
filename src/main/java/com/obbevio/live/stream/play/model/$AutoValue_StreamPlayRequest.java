/*
 * Holds the four request values, of which only streamId is required. equals compares against any
 * StreamPlayRequest through its accessors, and hashCode mixes the same four values, so equal
 * requests always hash alike.
 */
package com.obbevio.live.stream.play.model;

import androidx.annotation.Nullable;

/**
 * The values, equality and text of {@link StreamPlayRequest} and its builder;
 * {@link AutoValue_StreamPlayRequest} adds its Parcelable form.
 */
public abstract class $AutoValue_StreamPlayRequest extends StreamPlayRequest {

  public final String streamId;
  @Nullable
  public final String targetId;
  @Nullable
  public final String url;
  @Nullable
  public final String coverPhotoUrl;

  public $AutoValue_StreamPlayRequest(
      String streamId,
      @Nullable String targetId,
      @Nullable String url,
      @Nullable String coverPhotoUrl) {
    // Rejecting a null streamId here lets equals and hashCode call its methods with no null check.
    if (streamId == null) {
      throw new NullPointerException("Null streamId");
    }
    this.streamId = streamId;
    this.targetId = targetId;
    this.url = url;
    this.coverPhotoUrl = coverPhotoUrl;
  }

  @Override
  public String streamId() {
    return streamId;
  }

  @Nullable
  @Override
  public String targetId() {
    return targetId;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Nullable
  @Override
  public String coverPhotoUrl() {
    return coverPhotoUrl;
  }

  @Override
  public String toString() {
    return "StreamPlayRequest{"
        + "streamId=" + streamId + ", "
        + "targetId=" + targetId + ", "
        + "url=" + url + ", "
        + "coverPhotoUrl=" + coverPhotoUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamPlayRequest) {
      StreamPlayRequest that = (StreamPlayRequest) o;
      // A null field matches only null. Any StreamPlayRequest with the same four values counts as
      // equal, even when it is not this class.
      return this.streamId.equals(that.streamId())
          && (this.targetId == null ? that.targetId() == null : this.targetId.equals(that.targetId()))
          && (this.url == null ? that.url() == null : this.url.equals(that.url()))
          && (this.coverPhotoUrl == null ? that.coverPhotoUrl() == null : this.coverPhotoUrl.equals(that.coverPhotoUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, with a null field adding
    // 0. For a request with only streamId set, the result is ((1 * 1000003) ^ streamId.hashCode())
    // multiplied by 1000003 three more times.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= streamId.hashCode();
    h$ *= 1000003;
    h$ ^= (targetId == null) ? 0 : targetId.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= (coverPhotoUrl == null) ? 0 : coverPhotoUrl.hashCode();
    return h$;
  }

  /**
   * Collects the values one by one; its caller checks them and builds the request itself. The
   * user id becomes the request's target id and the photo template its cover photo.
   */
  public static final class Builder extends StreamPlayRequest.Builder {
    public String streamId;
    public String userId;
    public String url;
    public String photoTemplateUrl;
  }
}
