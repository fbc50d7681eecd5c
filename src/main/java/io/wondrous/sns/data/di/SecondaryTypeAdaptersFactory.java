/*
 * Supplies a Gson TypeAdapterFactory that reads UnsupportedFeatureAction values through
 * UnsupportedFeatureActionDeserializer; the stateless factory is shared as a single instance.
 */
package io.wondrous.sns.data.di;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import io.wondrous.sns.data.model.UnsupportedFeatureAction;
import io.wondrous.sns.data.tmg.converter.UnsupportedFeatureActionDeserializer;

import dagger.internal.Factory;

/**
 * Contributes the reading of a message's action for unsupported features to the data layer's Gson.
 */
public final class SecondaryTypeAdaptersFactory implements Factory<TypeAdapterFactory> {
  private static final SecondaryTypeAdaptersFactory INSTANCE = new SecondaryTypeAdaptersFactory();

  public static SecondaryTypeAdaptersFactory create() {
    return INSTANCE;
  }

  @Override
  public TypeAdapterFactory get() {
    // The adapter applies only to the exact UnsupportedFeatureAction type, not to its subtypes,
    // and a new deserializer is made on every get().
    return TreeTypeAdapter.newFactory(TypeToken.get(UnsupportedFeatureAction.class),
        new UnsupportedFeatureActionDeserializer());
  }
}
