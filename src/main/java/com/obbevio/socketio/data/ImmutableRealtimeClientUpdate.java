package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import org.immutables.value.Generated;

@Generated(from = "RealtimeClientUpdate", generator = "Immutables")
public final class ImmutableRealtimeClientUpdate
  extends RealtimeClientUpdate
{
  @Nullable
  public final Long newNextEventId;

  ImmutableRealtimeClientUpdate(ImmutableRealtimeClientUpdate.Builder builder)
  {
    this.newNextEventId = ((builder.initBits & 0x1) != 0L) ? builder.newNextEventId : super.newNextEventId();
  }

  @Override
  @Nullable
  public Long newNextEventId()
  {
    return newNextEventId;
  }

  @Override
  public boolean equals(Object another)
  {
    if (this == another) return true;
    return ((another instanceof ImmutableRealtimeClientUpdate)) && (equalTo((ImmutableRealtimeClientUpdate)another));
  }

  private boolean equalTo(ImmutableRealtimeClientUpdate another)
  {
    return (newNextEventId == another.newNextEventId || (newNextEventId != null && newNextEventId.equals(another.newNextEventId)));
  }

  @Override
  public int hashCode()
  {
    int h = 5381;
    h += (h << 5) + (newNextEventId != null ? newNextEventId.hashCode() : 0);
    return h;
  }

  @Override
  public String toString()
  {
    return "RealtimeClientUpdate{newNextEventId=" + newNextEventId + "}";
  }

  @Generated(from = "RealtimeClientUpdate", generator = "Immutables")
  public static class Builder
  {
    public long initBits;

    public Long newNextEventId;

    // Only the RealtimeClientUpdate.Builder subclass may be instantiated.
    public Builder()
    {
      if (!(this instanceof RealtimeClientUpdate.Builder)) {
        throw new UnsupportedOperationException("Use: new RealtimeClientUpdate.Builder()");
      }
    }
  }
}
