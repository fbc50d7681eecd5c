/*
 * Supplies a Gson TypeAdapterFactory that reads MessageType values through
 * MessageTypeDeserializer. The factory keeps no state, so the one shared instance from create()
 * serves every request.
 */
package io.wondrous.sns.data.di;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import io.wondrous.sns.data.realtime.MessageType;
import io.wondrous.sns.data.tmg.converter.MessageTypeDeserializer;

import dagger.internal.Factory;

/**
 * Contributes the reading of realtime message types to the data layer's Gson.
 */
public final class PrimaryTypeAdaptersFactory implements Factory<TypeAdapterFactory> {
  private static final PrimaryTypeAdaptersFactory INSTANCE = new PrimaryTypeAdaptersFactory();

  public static PrimaryTypeAdaptersFactory create() {
    return INSTANCE;
  }

  @Override
  public TypeAdapterFactory get() {
    // newFactory matches the exact MessageType token only, and each call builds a fresh
    // deserializer and adapter factory.
    return TreeTypeAdapter.newFactory(TypeToken.get(MessageType.class), new MessageTypeDeserializer());
  }
}
