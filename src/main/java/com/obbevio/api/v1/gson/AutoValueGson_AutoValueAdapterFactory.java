/*
 * Gives Gson a TypeAdapter for each of twelve value classes in the stream, room and XMPP models,
 * taken from that class's own typeAdapter(gson). For every other type it returns null, so Gson
 * moves on to its next factory. Matching uses isAssignableFrom on the raw type, so a subclass of a
 * listed class gets that class's adapter.
 */
package com.obbevio.api.v1.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.room.ApplauseItem;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.room.JoinItem;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.api.v1.model.room.NoticeXmppItem;
import com.obbevio.api.v1.model.room.StreamUpdateItem;
import com.obbevio.api.v1.model.room.WarningXmppItem;
import com.obbevio.api.v1.model.stream.StreamConfig;
import com.obbevio.api.v1.model.xmpp.Xmpp;
import com.obbevio.api.v1.model.xmpp.XmppMessage;

/**
 * Hands Gson the adapter of each API value class that has one; any other type is left to Gson.
 */
public final class AutoValueGson_AutoValueAdapterFactory extends AutoValueAdapterFactory {

  /**
   * Gson calls this for each type it needs. The checks run in order and the first match wins. For
   * example, AutoValue_Stream extends Stream through $AutoValue_Stream, so it matches Stream.class
   * and gets Stream.typeAdapter(gson).
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // The raw type drops generic arguments, so a parameterised type is matched by its class alone.
    Class<?> rawType = type.getRawType();
    if (Stream.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Stream.typeAdapter(gson);
    } else if (StreamGift.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StreamGift.typeAdapter(gson);
    } else if (StreamConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StreamConfig.typeAdapter(gson);
    } else if (ApplauseItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApplauseItem.typeAdapter(gson);
    } else if (GiftItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GiftItem.typeAdapter(gson);
    } else if (JoinItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JoinItem.typeAdapter(gson);
    } else if (MessageItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MessageItem.typeAdapter(gson);
    } else if (NoticeXmppItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NoticeXmppItem.typeAdapter(gson);
    } else if (StreamUpdateItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StreamUpdateItem.typeAdapter(gson);
    } else if (WarningXmppItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WarningXmppItem.typeAdapter(gson);
    } else if (Xmpp.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Xmpp.typeAdapter(gson);
    } else if (XmppMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) XmppMessage.typeAdapter(gson);
    }
    // Null tells Gson that this factory does not handle the type.
    return null;
  }
}
