/*
 * Supplies TmgMediaRepository instances built from a Context passed in through its Builder.
 * repository() creates a new repository, and therefore a new MediaDao, on every call. The builder
 * rejects a null context right away, and build() fails if context() was never called.
 */
package io.wondrous.sns.data.media.di;

import android.content.Context;

import io.wondrous.sns.data.media.TmgMediaRepository;

import dagger.internal.Preconditions;

public final class DaggerMediaDataComponent implements MediaDataComponent {
  public final Context context;

  public DaggerMediaDataComponent(Context context) {
    this.context = context;
  }

  @Override
  public TmgMediaRepository repository() {
    return new TmgMediaRepository(context);
  }

  public static final class Builder implements MediaDataComponent.Builder {
    public Context context;

    @Override
    public MediaDataComponent.Builder context(Context context) {
      if (context == null) {
        throw null;
      }
      this.context = context;
      return this;
    }

    @Override
    public MediaDataComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerMediaDataComponent(context);
    }
  }
}
