package io.wondrous.sns.data.di;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

/**
 * Supplies the builder the data layer's Gson starts from, with Gson's default options.
 */
public final class GsonOptionsFactory implements Factory<GsonBuilder> {
  private static final GsonOptionsFactory INSTANCE = new GsonOptionsFactory();

  public static GsonOptionsFactory create() {
    return INSTANCE;
  }

  @Override
  public GsonBuilder get() {
    return new GsonBuilder();
  }
}
